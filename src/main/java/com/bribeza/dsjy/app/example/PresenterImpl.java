/*
 * Declares a public class with no fields, methods or declared interfaces.
 */
package com.bribeza.dsjy.app.example;

public class PresenterImpl {
}
