/*
 * Data holder for an invitation: inviter name and avatar, titles, commission lines, share texts
 * and a QR-code link.
 */
package com.model.share;

import java.util.List;

public class InviteCloudBoss {
	public String nickname; // 邀请人
	public List<String> commission;
	public String logo; // 邀请人头像
	public String title;
	public String subTitle;

	public String share_title;
	public String share_content;
	public String share_url;
	public String share_img;

	public String codeUrl;// 二维码链接
}
