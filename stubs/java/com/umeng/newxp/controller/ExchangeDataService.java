/*
 * Stand-in for the Umeng app-exchange SDK, an ad service that is not rebuilt here: it holds no
 * data.
 */
package com.umeng.newxp.controller;

public class ExchangeDataService {
}
