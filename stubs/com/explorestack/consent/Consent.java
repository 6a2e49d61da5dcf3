// Stand-in for the Explorestack consent library's Consent and its ShouldShow answer.
package com.explorestack.consent;

public class Consent {
    public enum ShouldShow {
        TRUE,
        FALSE
    }
}
