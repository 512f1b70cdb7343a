/*
 * Response holding lists of current and previous challenges, both read from the object returned by
 * getData().
 */
package com.braravia.fio.retrofit.response;

import com.braravia.fio.retrofit.model.Challenge;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ChallengeResponse extends ServerResponse<ChallengeResponse> {

    @SerializedName("challenge_current") private List<Challenge> currentChallenges;
    @SerializedName("challenge_previous") private List<Challenge> previousChallenges;

    public List<Challenge> getCurrentChallenges() {
        return getData().currentChallenges;
    }

    /**
     * Picks the first current challenge and returns null when that list is missing or empty, so
     * callers need not check the list themselves.
     */
    public Challenge getCurrentChallenge() {
        List<Challenge> currentChallenges = getCurrentChallenges();
        if (currentChallenges == null || currentChallenges.isEmpty()) {
            return null;
        } else {
            return currentChallenges.get(0);
        }
    }

    public List<Challenge> getPreviousChallenges() {
        return getData().previousChallenges;
    }
}
