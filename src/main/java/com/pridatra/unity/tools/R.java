package com.pridatra.unity.tools;

public final class R {

    private R() {

    }

    public static final class xml {
        public static final int file_path = 2132082688;

        private xml() {

        }

    }

}
