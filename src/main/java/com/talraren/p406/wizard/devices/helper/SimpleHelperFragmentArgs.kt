/*
 * Holds the three navigation arguments of SimpleHelperFragment and converts them to and from a
 * Bundle or a SavedStateHandle under the keys "title", "subtitle" and "body". Both readers require
 * all three keys and throw IllegalArgumentException when one is missing or null. They check title,
 * then subtitle, then body, so the error names the first bad argument in that order. Each writer
 * puts all three values, so a written object reads back as an equal one.
 */
package com.talraren.p406.wizard.devices.helper

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class SimpleHelperFragmentArgs(
  val title: Int,
  val subtitle: Int,
  val body: String
) : NavArgs {
  /**
   * Uses the same keys that fromBundle reads back.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("title", this.title)
    result.putInt("subtitle", this.subtitle)
    result.putString("body", this.body)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("title", this.title)
    result.set("subtitle", this.subtitle)
    result.set("body", this.body)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SimpleHelperFragmentArgs {
      // Sets the class loader so the bundle's contents are unparcelled with this app's classes.
      bundle.setClassLoader(SimpleHelperFragmentArgs::class.java.classLoader)
      val __title : Int
      if (bundle.containsKey("title")) {
        // containsKey is checked first because getInt returns 0 for an absent key, which could not
        // be told apart from a real 0.
        __title = bundle.getInt("title")
      } else {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
      val __subtitle : Int
      if (bundle.containsKey("subtitle")) {
        __subtitle = bundle.getInt("subtitle")
      } else {
        throw IllegalArgumentException("Required argument \"subtitle\" is missing and does not have an android:defaultValue")
      }
      val __body : String?
      if (bundle.containsKey("body")) {
        // getString returns null when the key holds a null value, and body is declared non-null,
        // so that case is rejected.
        __body = bundle.getString("body")
        if (__body == null) {
          throw IllegalArgumentException("Argument \"body\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"body\" is missing and does not have an android:defaultValue")
      }
      // After the null check, __body is smart-cast to String for the constructor.
      return SimpleHelperFragmentArgs(__title, __subtitle, __body)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SimpleHelperFragmentArgs {
      val __title : Int?
      if (savedStateHandle.contains("title")) {
        // SavedStateHandle holds boxed values, so an Int key can hold null, unlike Bundle.getInt.
        // For example, "title" set to null throws "does not support null values", while a missing
        // "title" throws the missing-argument message.
        __title = savedStateHandle["title"]
        if (__title == null) {
          throw IllegalArgumentException("Argument \"title\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
      val __subtitle : Int?
      if (savedStateHandle.contains("subtitle")) {
        __subtitle = savedStateHandle["subtitle"]
        if (__subtitle == null) {
          throw IllegalArgumentException("Argument \"subtitle\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"subtitle\" is missing and does not have an android:defaultValue")
      }
      val __body : String?
      if (savedStateHandle.contains("body")) {
        __body = savedStateHandle["body"]
        if (__body == null) {
          throw IllegalArgumentException("Argument \"body\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"body\" is missing and does not have an android:defaultValue")
      }
      return SimpleHelperFragmentArgs(__title, __subtitle, __body)
    }
  }
}
