/*
 * Carries the result of a subscription validation; a null error means validated, so the no-arg
 * constructor yields a validated response.
 */
package com.braravia.fio.model;

public class SubscriptionValidationResponse {
    private String error;

    public SubscriptionValidationResponse() {
    }

    public SubscriptionValidationResponse(String error) {
        this.error = error;
    }

    public String getErrorMessage() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public boolean isValidated() {
        return error == null;
    }
}
