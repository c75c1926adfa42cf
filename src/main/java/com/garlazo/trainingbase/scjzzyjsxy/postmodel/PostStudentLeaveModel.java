/*
 * Carries a leave request as fields that can only be written: the caller sets each value, and only
 * serialization reads them, since the class has no getters. Gson uses the field names as JSON
 * keys. With Gson's default settings a field left unset is null and is left out of the JSON
 * instead of being sent as null.
 */
package com.garlazo.trainingbase.scjzzyjsxy.postmodel;

/**
 * Leave request body for MessageTask.postStuLeaveSub. Field names are the JSON keys; MinorCourseId
 * is the ID of the course the leave is for, StudentId the student's AccountID.
 */
public class PostStudentLeaveModel {
    /**
     * The image travels as a string like every other field here; the body has no binary part.
     */
    private String LeaveImage;
    private String AuditRemark;
    private String ClassName;
    private String ClassId;
    private String CourseId;
    private String Name;
    private String TeacherName;
    private String TeacherId;
    private String PlaceId;
    private String WorkplaceName;
    private String MinorCourseId;
    private String StudentId;
    private String StudentName;

    public void setLeaveImage(String LeaveImage) {
        this.LeaveImage = LeaveImage;
    }

    public void setAuditRemark(String AuditRemark) {
        this.AuditRemark = AuditRemark;
    }

    public void setClassName(String ClassName) {
        this.ClassName = ClassName;
    }

    public void setClassId(String ClassId) {
        this.ClassId = ClassId;
    }

    public void setCourseId(String CourseId) {
        this.CourseId = CourseId;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public void setTeacherName(String TeacherName) {
        this.TeacherName = TeacherName;
    }

    public void setTeacherId(String TeacherId) {
        this.TeacherId = TeacherId;
    }

    public void setPlaceId(String PlaceId) {
        this.PlaceId = PlaceId;
    }

    public void setWorkplaceName(String WorkplaceName) {
        this.WorkplaceName = WorkplaceName;
    }

    public void setMinorCourseId(String MinorCourseId) {
        this.MinorCourseId = MinorCourseId;
    }

    public void setStudentId(String StudentId) {
        this.StudentId = StudentId;
    }

    public void setStudentName(String StudentName) {
        this.StudentName = StudentName;
    }
}
