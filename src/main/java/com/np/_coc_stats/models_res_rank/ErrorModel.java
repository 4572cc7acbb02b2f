/*
 * Error message and reason decoded from an error body.
 */
package com.np._coc_stats.models_res_rank;

public class ErrorModel {
    public String message;
    public String reason;
}
