package com.galvolia.whitelabel.pojos.responses;

/**
 * Base of the server's responses, parsed by Gson.
 */
public class BaseResponse {
}
