/*
 * Part of the stand-in backend (stubs/server): a small server on this machine that answers the
 * app's REST API, its search and its image uploads, because the real hosts can't be reached here.
 */
package stubs.backend;

import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

/**
 * The server's accounts, their sessions and everything they own, held in memory (a fresh start
 * has no accounts). Callers hold the server's lock while they use it.
 */
final class Accounts {

    /** The registration step after the last onboarding screen. */
    static final int REG_STEP_DONE = 6;

    private final Map<Integer, Account> mById = new LinkedHashMap<>();
    private final Map<String, Integer> mIdByEmail = new HashMap<>();
    private final Map<String, Integer> mIdByToken = new HashMap<>();
    private final Map<String, Integer> mPurchaseOwners = new HashMap<>();
    private final SecureRandom mRandom = new SecureRandom();
    private int mNextAccountId = 1;
    private int mNextFollowedId = 1;
    private int mNextWorkoutProgressId = 1;
    private int mNextProgressId = 1;
    private int mNextSubscriptionId = 1;

    static String normalizeEmail(String email) {
        return email == null ? null : email.trim().toLowerCase(Locale.ROOT);
    }

    static boolean isValidEmail(String email) {
        return email != null && email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    }

    Account byEmail(String email) {
        Integer id = mIdByEmail.get(normalizeEmail(email));
        return id == null ? null : mById.get(id);
    }

    Account create(String email, String password, LocalDateTime now) {
        Account account = new Account(mNextAccountId++, normalizeEmail(email), now);
        setPassword(account, password);
        mById.put(account.id, account);
        mIdByEmail.put(account.email, account.id);
        return account;
    }

    void changeEmail(Account account, String email) {
        mIdByEmail.remove(account.email);
        account.email = normalizeEmail(email);
        mIdByEmail.put(account.email, account.id);
    }

    /**
     * Removes the account with its sessions; its purchases stay claimed by nobody.
     */
    void delete(Account account) {
        mById.remove(account.id);
        mIdByEmail.remove(account.email);
        mIdByToken.values().removeIf(id -> id == account.id);
        mPurchaseOwners.values().removeIf(id -> id == account.id);
    }

    Iterable<Account> all() {
        return mById.values();
    }

    /**
     * A new session token for the account.
     */
    String issueToken(Account account) {
        byte[] bytes = new byte[24];
        mRandom.nextBytes(bytes);
        String token = HexFormat.of().formatHex(bytes);
        mIdByToken.put(token, account.id);
        return token;
    }

    /**
     * The account of an "Authorization: Bearer {token}" header, or null for an absent, malformed
     * or unknown token (a guest sends "Bearer null").
     */
    Account byAuthorization(String header) {
        if (header == null || !header.startsWith("Bearer ")) {
            return null;
        }
        Integer id = mIdByToken.get(header.substring("Bearer ".length()).trim());
        return id == null ? null : mById.get(id);
    }

    void setPassword(Account account, String password) {
        account.salt = new byte[16];
        mRandom.nextBytes(account.salt);
        account.passwordHash = hash(password, account.salt);
    }

    boolean checkPassword(Account account, String password) {
        return password != null && MessageDigest.isEqual(account.passwordHash, hash(password, account.salt));
    }

    private static byte[] hash(String password, byte[] salt) {
        try {
            PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), salt, 1000, 256);
            return SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).getEncoded();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The account that first presented a purchase token, or null when no account has.
     */
    Integer purchaseOwner(String purchaseToken) {
        return mPurchaseOwners.get(purchaseToken);
    }

    void claimPurchase(String purchaseToken, Account account) {
        mPurchaseOwners.put(purchaseToken, account.id);
    }

    int nextSubscriptionId() {
        return mNextSubscriptionId++;
    }

    int nextProgressId() {
        return mNextProgressId++;
    }

    /**
     * Starts following a program: one unfinished day entry per program workout, nothing started.
     */
    Followed follow(Account account, int programId, List<Integer> programWorkoutIds) {
        Followed followed = new Followed(mNextFollowedId++, programId);
        for (int programWorkoutId : programWorkoutIds) {
            followed.days.add(new DayProgress(mNextWorkoutProgressId++, programWorkoutId));
        }
        account.followed.add(followed);
        return followed;
    }

    /**
     * A registered user.
     */
    static final class Account {
        final int id;
        final LocalDateTime createdAt;
        String email;
        byte[] salt;
        byte[] passwordHash;
        String platform;
        String firstName;
        String lastName;
        int gender;
        int birthYear = 1900;
        int lifestyle;
        double startingWeight;
        int startingHeight;
        double weight;
        int height;
        String countryCode;
        int measurementType = 1;
        List<Integer> goals = new ArrayList<>();
        int regStep = 1;
        boolean earlyBird;
        Subscription subscription;
        boolean subscribedBefore;
        final List<ProgressEntry> progress = new ArrayList<>();
        /** Favourites as "type:id", most recent first. */
        final List<String> favourites = new ArrayList<>();
        final List<WorkoutLog> workoutLog = new ArrayList<>();
        final List<Followed> followed = new ArrayList<>();

        Account(int id, String email, LocalDateTime createdAt) {
            this.id = id;
            this.email = email;
            this.createdAt = createdAt;
        }

        boolean isActiveSubscriber(LocalDateTime now) {
            return subscription != null && now.isBefore(subscription.end);
        }

        /**
         * The program the user follows (not unfollowed) with the given program id, or null.
         */
        Followed followedProgram(int programId) {
            for (Followed item : followed) {
                if (item.programId == programId && item.removedAt == null) {
                    return item;
                }
            }
            return null;
        }

        Followed followedById(int followedId) {
            for (Followed item : followed) {
                if (item.id == followedId && item.removedAt == null) {
                    return item;
                }
            }
            return null;
        }

        /**
         * Makes one followed program the active one; the others are paused.
         */
        void activate(Followed active) {
            for (Followed item : followed) {
                item.active = item == active;
            }
        }
    }

    static final class Subscription {
        final int id;
        final String purchaseToken;
        final String productId;
        final LocalDateTime start;
        final LocalDateTime end;

        Subscription(int id, String purchaseToken, String productId, LocalDateTime start, LocalDateTime end) {
            this.id = id;
            this.purchaseToken = purchaseToken;
            this.productId = productId;
            this.start = start;
            this.end = end;
        }
    }

    static final class ProgressEntry {
        final int id;
        final String weight;
        final String bodyFat;
        final String imageUrl;
        final LocalDateTime updatedAt;

        ProgressEntry(int id, String weight, String bodyFat, String imageUrl, LocalDateTime updatedAt) {
            this.id = id;
            this.weight = weight;
            this.bodyFat = bodyFat;
            this.imageUrl = imageUrl;
            this.updatedAt = updatedAt;
        }
    }

    static final class WorkoutLog {
        final int workoutId;
        final LocalDateTime at;

        WorkoutLog(int workoutId, LocalDateTime at) {
            this.workoutId = workoutId;
            this.at = at;
        }
    }

    /**
     * A program the user follows, with one entry per program day.
     */
    static final class Followed {
        final int id;
        final int programId;
        LocalDateTime startTime;
        boolean active;
        LocalDateTime removedAt;
        int restartCount;
        boolean complete;
        final List<DayProgress> days = new ArrayList<>();

        Followed(int id, int programId) {
            this.id = id;
            this.programId = programId;
        }

        DayProgress day(int programWorkoutId) {
            for (DayProgress day : days) {
                if (day.programWorkoutId == programWorkoutId) {
                    return day;
                }
            }
            return null;
        }
    }

    static final class DayProgress {
        final int id;
        final int programWorkoutId;
        boolean complete;
        LocalDateTime startTime;

        DayProgress(int id, int programWorkoutId) {
            this.id = id;
            this.programWorkoutId = programWorkoutId;
        }
    }
}
