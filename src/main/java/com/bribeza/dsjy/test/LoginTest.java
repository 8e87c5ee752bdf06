package com.bribeza.dsjy.test;

/**
 * 这个真的只是测试类，真的什么都没有
 */
public class LoginTest {
	
}
