/*
 * Pairs a source Element with a destination Element; BackupRelationship holds a list of these
 * pairs.
 */
package com.talraren.p406.cloud.jsonmodel

class CrossRelationship(
        val source: Element,
        val destination: Element
)
