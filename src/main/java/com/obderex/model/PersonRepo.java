/*
 * Supplies a fixed list of Person entries written in the code, each built from a time-range label
 * and a date label, with no network or storage access.
 */
package com.obderex.model;

import java.util.ArrayList;
import java.util.List;

public class PersonRepo {
    public PersonRepo() {}  //default constructor

    /**
     * Each call creates a new list of fifteen entries, so callers may change the result without
     * affecting later calls. The 45 passed to ArrayList is only the initial capacity, not the
     * size. Entries keep insertion order and are not sorted by date or time.
     */
    public List<Person> getPeople(){
        List<Person> people =  new ArrayList<Person>(45);
        people.add(new Person("06:30 PM - 07:00 PM","26th February, 2020"));
        people.add(new Person("08:30 PM - 09:00 PM","26th February, 2020"));
        people.add(new Person("06:30 PM - 07:00 PM","27th February, 2020"));
        people.add(new Person("06:30 PM - 07:00 PM","28th February, 2020"));
        people.add(new Person("07:30 PM - 09:00 PM","28th February, 2020"));
        people.add(new Person("09:30 PM - 10:00 PM","28th February, 2020"));
        people.add(new Person("11:30 PM - 12:00 PM","28th February, 2020"));
        people.add(new Person("11:30 PM - 12:00 PM","29th February, 2020"));
        people.add(new Person("01:00 PM - 02:00 PM","30th February, 2020"));
        people.add(new Person("02:30 PM - 03:30 PM","30th February, 2020"));
        people.add(new Person("04:00 PM - 05:00 PM","26th February, 2020"));
        people.add(new Person("06:00 PM - 07:00 PM","26th February, 2020"));
        people.add(new Person("07:00 PM - 08:00 PM","26th February, 2020"));
        people.add(new Person("08:00 PM - 09:00 PM","26th February, 2020"));
        people.add(new Person("10:30 PM - 12:00 PM","26th February, 2020"));
        return people;
    }
}
