/*
 * Declares an empty public class with no fields, methods or supertype.
 */
package com.bribeza.dsjy.app.recommend;

public class RecommendBeanAdapter {
}
