/*
 * Static helpers: a length-only phone check, two-decimal money formatting, and sizing a ListView
 * to fit all its rows.
 */
package com.bribeza.dsjc.utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class Utils {

	//只校验手机号码长度是否为11位
	public static boolean isMobileNO(String mobiles) {
		if(mobiles.length()!=11){
			return false;
		}
		return true;
	}

	/**
	 * 金额显示为两位小数
	 */
	public static String formatNum(String num) {
		// Parsing through BigDecimal keeps the digits exact: "5" gives "5.00" and "3.456" gives
		// "3.46"; non-numeric text throws NumberFormatException.
		return new DecimalFormat("0.00").format(new BigDecimal(num));
	}

	/**
	 * 动态赋予ListView高度: the rows' natural heights plus the dividers between them
	 */
	public static void setItemListViewHeight(ListView listView) {
		ListAdapter adapter = listView.getAdapter();
		if (adapter == null) {
			return;
		}
		int totalHeight = 0;
		for (int i = 0; i < adapter.getCount(); i++) {
			View listItem = adapter.getView(i, null, listView);
			// Both specs of zero mean unspecified, so each row reports its natural height.
			listItem.measure(0, 0);
			totalHeight += listItem.getMeasuredHeight();
		}
		ViewGroup.LayoutParams params = listView.getLayoutParams();
		// For example, three 50px rows with 2px dividers give 150 + 2 * 2 = 154.
		params.height = totalHeight + (listView.getDividerHeight() * (adapter.getCount() - 1));
		listView.setLayoutParams(params);
	}

}
