package com.obderex.model;

/**
 * Not a JSON model. AppointmentFragment keeps one free slot per Person: the start time as the
 * first name and its date as the last name, e.g. Person("10:00", "2021-05-03").
 */
public class Person {

    private String firstName;
    private String lastName;

    public Person(String firstName, String lastName) {
        this.firstName = firstName;
        this.lastName = lastName;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }
}
