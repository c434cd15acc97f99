/*
 * Button drawn as underlined blue text with no border or fill that opens its address in the
 * desktop's default browser when pressed, reporting to the bottom panel's message area when
 * browsing is unsupported or fails.
 */
package com.beldatec.WLMonitor.util;

import com.beldatec.WLMonitor.main.BottomPanel;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Desktop;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URI;

import javax.swing.JButton;

/*
 * 주소를 링크 모양으로 보여주는 버튼. 누르면 데스크탑의 브라우저로 그 주소를 연다.
 */
public class JLinkButton extends JButton {

	String address;

	public JLinkButton(String address) {
		// The address is placed into the HTML label as written and is also used as the tooltip.
		super("<html><u>" + address + "</u></html>");
		this.address = address;
		setForeground(Color.BLUE);
		setMargin(new Insets(0, 0, 0, 0));
		setBorderPainted(false);
		setContentAreaFilled(false);
		setFocusPainted(false);
		setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		setToolTipText(address);
		addActionListener(new LinkListener());
	}

	class LinkListener implements ActionListener {
		public void actionPerformed(ActionEvent ev) {
			try {
				// isDesktopSupported must come first, because getDesktop throws when the platform
				// has no desktop support.
				if (Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.BROWSE)) {
					Desktop.getDesktop().browse(new URI(address));
				} else {
					BottomPanel.getInstance().addMessage("브라우저를 열 수 없습니다. : " + address);
				}
			} catch (Exception e) {
				BottomPanel.getInstance().addMessage(e.toString());
			}
		}
	}
}
