package com.garlazo.trainingbase.scjzzyjsxy.gsonmodel;

/**
 * Reply of the upload service (api/Uploader/FileUploader). Unlike the api/v1 replies its keys are
 * lower-case: {"code":1,"data":{"url":"..."}}.
 */
public class GsonFileUploadBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Address of the stored file.
         */
        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
