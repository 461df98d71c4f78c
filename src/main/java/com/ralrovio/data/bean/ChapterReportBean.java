/*
 * Carries four double values for a chapter report. Each is read and written through a plain getter
 * and setter with no checks, so any value, including negatives or NaN, is stored as given. A field
 * that is never set stays at 0.0.
 */
package com.ralrovio.data.bean;

public class ChapterReportBean {
    private double allRate;
    private double singleRate;
    private double multipleTrue;
    private double highestRate;

    public double getAllRate() {
        return allRate;
    }

    public void setAllRate(double allRate) {
        this.allRate = allRate;
    }

    public double getSingleRate() {
        return singleRate;
    }

    public void setSingleRate(double singleRate) {
        this.singleRate = singleRate;
    }

    public double getMultipleTrue() {
        return multipleTrue;
    }

    public void setMultipleTrue(double multipleTrue) {
        this.multipleTrue = multipleTrue;
    }

    public double getHighestRate() {
        return highestRate;
    }

    public void setHighestRate(double highestRate) {
        this.highestRate = highestRate;
    }
}
