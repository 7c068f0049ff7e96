/*
 * The three possible results of a test: not run, passed, failed.
 */
package com.talraren.p406.cloud.jsonmodel

enum class TestStatus {
    NOT_EXECUTED,
    SUCCESS,
    FAILED
}
