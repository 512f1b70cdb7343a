package com.braravia.fio;

public final class Manifest {
    /**
     * Nested class so callers can write the permission name as Manifest.permission.C2D_MESSAGE.
     */
    public static final class permission {
        /**
         * The name of the push permission.
         */
        public static final String C2D_MESSAGE = "com.braravia.fio.permission.C2D_MESSAGE";
    }
}
