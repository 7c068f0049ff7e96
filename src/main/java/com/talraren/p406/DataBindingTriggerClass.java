/*
 * Empty public class with no members, fields or behaviour.
 */
package com.talraren.p406;

public class DataBindingTriggerClass {

}
