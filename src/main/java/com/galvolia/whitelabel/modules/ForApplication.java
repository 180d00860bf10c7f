package com.galvolia.whitelabel.modules;

import java.lang.annotation.Retention;

import javax.inject.Qualifier;

import static java.lang.annotation.RetentionPolicy.RUNTIME;

/**
 * Marks a Context that is the application Context.
 */
@Qualifier
@Retention(RUNTIME)
public @interface ForApplication {
}
