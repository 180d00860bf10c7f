package com.galvolia.whitelabel.pojos;

/**
 * A chat message.
 */
public class Message {
}
