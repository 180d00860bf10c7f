package com.galvolia.whitelabel.pojos;

/**
 * A server event, such as a deletion of messages.
 */
public class Event {
}
