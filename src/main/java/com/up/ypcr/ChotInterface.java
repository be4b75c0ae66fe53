/*
 * Joins the payment and ad contracts into one type; appInit and activityInit are declared in both
 * parents.
 */
package com.up.ypcr;

public interface ChotInterface extends ChannelInterface,MchGGinterface {

}
