/*
 * Data holder that Gson fills from push notification extras. Both push handlers serialize the
 * extras map to JSON and read it back into this type, so each field is matched by its exact
 * snake_case key. A key missing from the extras leaves a String field null and an int field 0.
 */
package com.ralrovio.receiver.jpush;

public class JPushBean {
    /**
     * The int fields accept numeric strings from the extras; a non-numeric value makes Gson's
     * fromJson throw.
     */
    private int type;
    private String data_type;
    private int mr_type;
    private String parent_id;
    private int exam_type;
    private String order_id;
    private String feedback_id;
    private String mr_id;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getData_type() {
        return data_type;
    }

    public void setData_type(String data_type) {
        this.data_type = data_type;
    }

    public int getMr_type() {
        return mr_type;
    }

    public void setMr_type(int mr_type) {
        this.mr_type = mr_type;
    }

    public String getParent_id() {
        return parent_id;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    public int getExam_type() {
        return exam_type;
    }

    public void setExam_type(int exam_type) {
        this.exam_type = exam_type;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getFeedback_id() {
        return feedback_id;
    }

    public void setFeedback_id(String feedback_id) {
        this.feedback_id = feedback_id;
    }

    public String getMr_id() {
        return mr_id;
    }

    public void setMr_id(String mr_id) {
        this.mr_id = mr_id;
    }
}
