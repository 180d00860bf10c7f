package com.galvolia.whitelabel.managers;

/**
 * The communication screen's manager, handed to each communication mode.
 */
public class CommunicationActivityManager {
}
