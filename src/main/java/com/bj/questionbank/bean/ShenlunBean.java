package com.bj.questionbank.bean;

/**
 * A 申论 question type: its city and how many questions it has.
 */
public class ShenlunBean {
    private String city;
    private String number;

    public ShenlunBean(String city, String number) {
        this.city = city;
        this.number = number;
    }

    public String getCity() {
        return city;
    }

    public String getNumber() {
        return number;
    }
}
