/*
 * Holds one check-in request: course, class and account identity, plus where and when the user was
 * located and an optional image URL. CourseListTask passes an instance unchanged to both
 * postTeachQd and postStuQd, so teacher and student check-ins share this one shape and differ only
 * in the endpoint called. The four fields above the private ones are public, so callers may write
 * them directly or through their setters; both paths read and write the same storage. Location
 * values are kept as strings, leaving any number formatting to the caller.
 */
package com.garlazo.trainingbase.scjzzyjsxy.postmodel;

public class PostQdModel {
    /**
     * CourseName : 数控铣实训课
     * AccountName : 张三
     * ClassID : xbsimo39i8nc92jnddf83cd
     * ClassName : 20级航空维修高职1班
     * TypeID : 0
     * CourseID : xbsimo39i8nc92jnddf83cd
     * AccountID : xbsimo39i8nc92jnd89f83c3
     * Latitude : 23.11
     * Longitude : 115.155
     * LocationName : xxxxxxx
     */

    public String CourseName;
    /**
     * Public like CourseName, so a direct field write and setAccountName change the same value.
     */
    public String AccountName;
    public String ClassID;
    public String ClassName;
    /**
     * TypeID is a primitive int, so an unset model reports 0, the same value the sample shows.
     */
    private int TypeID;
    private String CourseID;
    private String AccountID;
    /**
     * Latitude and Longitude are strings, not doubles; a caller with 23.11 must turn it into
     * "23.11" itself, and nothing here checks the range or the format.
     */
    private String Latitude;
    private String Longitude;
    private String LocationName;
    /**
     * ImgUrl does not appear in the sample above and stays null until setImgUrl is called.
     */
    private String ImgUrl;

    public String getCourseName() {
        return CourseName;
    }

    public void setCourseName(String courseName) {
        CourseName = courseName;
    }

    public String getClassName() {
        return ClassName;
    }

    public void setClassName(String className) {
        ClassName = className;
    }

    public String getClassID() {
        return ClassID;
    }

    public void setClassID(String classID) {
        ClassID = classID;
    }


    public String getAccountName() {
        return AccountName;
    }

    public void setAccountName(String accountName) {
        AccountName = accountName;
    }

    public int getTypeID() {
        return TypeID;
    }

    public void setTypeID(int typeID) {
        TypeID = typeID;
    }

    public String getCourseID() {
        return CourseID;
    }

    public void setCourseID(String courseID) {
        CourseID = courseID;
    }

    public String getAccountID() {
        return AccountID;
    }

    public void setAccountID(String accountID) {
        AccountID = accountID;
    }

    public String getLatitude() {
        return Latitude;
    }

    public void setLatitude(String latitude) {
        Latitude = latitude;
    }

    public String getLongitude() {
        return Longitude;
    }

    public void setLongitude(String longitude) {
        Longitude = longitude;
    }

    public String getLocationName() {
        return LocationName;
    }

    public void setLocationName(String locationName) {
        LocationName = locationName;
    }

    public String getImgUrl() {
        return ImgUrl;
    }

    public void setImgUrl(String imgUrl) {
        ImgUrl = imgUrl;
    }
}
