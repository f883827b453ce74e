/*
 * Holds the contact list it is given, stored by reference without copying and reachable through a
 * public field or the getter and setter.
 */
package com.lorrenex.viewmodel;

import com.lorrenex.pojo.home.Requests;

import java.util.ArrayList;

public class MyContactViewModel {

    public ArrayList<Requests> contacts;

    public MyContactViewModel(ArrayList<Requests> contacts) {
        this.contacts = contacts;
    }

    public ArrayList<Requests> getContacts() {
        return contacts;
    }

    public void setContacts(ArrayList<Requests> contacts) {
        this.contacts = contacts;
    }
}
