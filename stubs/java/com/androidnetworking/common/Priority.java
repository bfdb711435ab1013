/* Stand-in for the networking library's request priority; this stand-in runs every request alike. */
package com.androidnetworking.common;

public enum Priority {
    LOW, MEDIUM, HIGH
}
