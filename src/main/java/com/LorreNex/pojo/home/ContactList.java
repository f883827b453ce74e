/*
 * All four values are set once in the constructor and only read back through getters. A contact
 * with several email addresses yields several instances sharing one contact_id. Any field besides
 * the id may be null when the address book has no value for it.
 */
package com.lorrenex.pojo.home;

/**
 * A contact from the device's address book: id, name, email and photo uri.
 */
public class ContactList {

    private long contact_id;
    private String contact_name;
    private String email;
    private String profile;

    public ContactList(long contact_id, String contact_name, String email, String profile) {
        this.contact_id = contact_id;
        this.contact_name = contact_name;
        this.email = email;
        this.profile = profile;
    }

    public long getContact_id() {
        return contact_id;
    }

    public String getContact_name() {
        return contact_name;
    }

    public String getEmail() {
        return email;
    }

    public String getProfile() {
        return profile;
    }
}
