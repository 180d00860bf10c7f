package com.galvolia.whitelabel.events;

/**
 * Posted on the Bus when the user chooses a social link.
 */
public class UserSelectedLink {
}
