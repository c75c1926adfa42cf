/*
 * Carries a teacher's request to change a class session: who asks, which course, workplace and
 * class, the new start and end times, and a free-text reason. MessageTask.postTeachSub sends it as
 * the request body. The start and end times are plain strings; the sample shows date plus hour and
 * minute, and nothing here parses them or checks that the end comes after the start, so the caller
 * must format and validate them.
 */
package com.garlazo.trainingbase.scjzzyjsxy.postmodel;

public class PostTeachSubmitModel {

    /**
     * TeacherID : 400f0bc16f4b447191a4346253d7f76a
     * TeacherName : 王五
     * CourseID : 9a96df99b849480280f161a53358f197
     * CourseName : 数控铣实训课
     * WorkplaceName : xxxxxx
     * ClassName : 20级航空维修1班
     * ChangeBeginDate : 2020-04-22 12:00
     * ChangeEndDate : 2020-04-22 13:00
     * ChangeRemark : xxxxxxxxxxxxxxxxxxxxxxxxxxxxxxx
     */

    private String TeacherID;
    /**
     * Name travels alongside TeacherID; nothing here keeps the two consistent, so the caller must
     * set both for the same teacher.
     */
    private String TeacherName;
    private String CourseID;
    private String CourseName;
    /**
     * WorkplaceName and ClassName are sent as display names; unlike CourseID, no identifier field
     * exists for them.
     */
    private String WorkplaceName;
    private String ClassName;
    /**
     * Kept as text in the sample's minute-precision form; any other format passes through
     * unchanged.
     */
    private String ChangeBeginDate;
    private String ChangeEndDate;
    /**
     * Free-text reason for the change; null until setChangeRemark is called.
     */
    private String ChangeRemark;

    public String getTeacherID() {
        return TeacherID;
    }

    public void setTeacherID(String TeacherID) {
        this.TeacherID = TeacherID;
    }

    public String getTeacherName() {
        return TeacherName;
    }

    public void setTeacherName(String TeacherName) {
        this.TeacherName = TeacherName;
    }

    public String getCourseID() {
        return CourseID;
    }

    public void setCourseID(String CourseID) {
        this.CourseID = CourseID;
    }

    public String getCourseName() {
        return CourseName;
    }

    public void setCourseName(String CourseName) {
        this.CourseName = CourseName;
    }

    public String getWorkplaceName() {
        return WorkplaceName;
    }

    public void setWorkplaceName(String WorkplaceName) {
        this.WorkplaceName = WorkplaceName;
    }

    public String getClassName() {
        return ClassName;
    }

    public void setClassName(String ClassName) {
        this.ClassName = ClassName;
    }

    public String getChangeBeginDate() {
        return ChangeBeginDate;
    }

    public void setChangeBeginDate(String ChangeBeginDate) {
        this.ChangeBeginDate = ChangeBeginDate;
    }

    public String getChangeEndDate() {
        return ChangeEndDate;
    }

    public void setChangeEndDate(String ChangeEndDate) {
        this.ChangeEndDate = ChangeEndDate;
    }

    public String getChangeRemark() {
        return ChangeRemark;
    }

    public void setChangeRemark(String ChangeRemark) {
        this.ChangeRemark = ChangeRemark;
    }
}
