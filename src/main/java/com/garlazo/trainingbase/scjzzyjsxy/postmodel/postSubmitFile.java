/*
 * Describes one file handed in for a course step: the course, the step name and file reference, an
 * upload type, a sort position and the student. Its field names are camel-cased, unlike the other
 * request models here.
 */
package com.garlazo.trainingbase.scjzzyjsxy.postmodel;

public class postSubmitFile {
    private String courseId;
    private String stepName;
    private String stepfile;
    /**
     * waitUpType and sort are primitive ints, so an unset model reports 0 for both.
     */
    private int waitUpType;
    private int sort;
    private String studentID;

    public String getStudentID() {
        return studentID;
    }

    public void setStudentID(String studentID) {
        this.studentID = studentID;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getStepName() {
        return stepName;
    }

    public void setStepName(String stepName) {
        this.stepName = stepName;
    }

    public String getStepfile() {
        return stepfile;
    }

    public void setStepfile(String stepfile) {
        this.stepfile = stepfile;
    }

    public int getWaitUpType() {
        return waitUpType;
    }

    public void setWaitUpType(int waitUpType) {
        this.waitUpType = waitUpType;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }
}
