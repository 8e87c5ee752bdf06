/*
 * Declares a public interface with no methods, so implementing it requires nothing.
 */
package com.bribeza.dsjy.app.example;

public interface Interactor {
}
