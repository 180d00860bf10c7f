package com.galvolia.whitelabel.managers;

/**
 * The signed-in user's manager, handed to each communication mode.
 */
public class UserManager {
}
