/*
 * Concrete presenter adding nothing to the contract's base.
 */
package com.ui.reserve;

public class FollowSituationPresenter extends FollowSituationContract.Presenter {

   
}
