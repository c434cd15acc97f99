/*
 * Shows a fixed-size modal about box centered over its owner, holding a read-only text area, an
 * image loaded from a file path, a link button and a close button, all placed with absolute
 * bounds. getInstance creates it once over the main frame and reuses it. Closing disposes and
 * hides it, and the same instance can be shown again later.
 */
package com.beldatec.WLMonitor.UI.popup;

import com.beldatec.WLMonitor.main.MainFrame;
import com.beldatec.WLMonitor.util.JLinkButton;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class AboutDialog extends JDialog {

    static AboutDialog xAboutDialog;
    Container CPane;
    JFrame  owner;

    Font defaultFont;
    FontMetrics defaultFontMetrics;
    static final int DIALOG_WIDTH = 500;
    static final int DIALOG_HEIGHT = 250;

    public static AboutDialog getInstance(){
        if(xAboutDialog == null){
            xAboutDialog = new AboutDialog(MainFrame.getInstance(),true);
        }
        return xAboutDialog;
    }

    public AboutDialog(JFrame owner, boolean modal) {
        super(owner,modal);
        this.owner= owner;
        setup();
    }

    void setup(){

        setTitle("About WLMonitor");

        CPane = getContentPane();
        // With a null layout, every child below needs explicit setBounds, or it has zero size and
        // does not appear.
        CPane.setLayout(null);

        defaultFont         = getFont();
        defaultFontMetrics   = getFontMetrics(defaultFont);

        // The size is set before getSize is read, so the centering below uses 500x250; for
        // example, an owner centered at (640, 400) puts the dialog at (390, 275).
        setSize(DIALOG_WIDTH,DIALOG_HEIGHT);
        setResizable(false);

        Rectangle ownerBounds   = owner.getBounds();
        Dimension dialogSize = getSize();

        setLocation((int)(ownerBounds.getCenterX() - dialogSize.width / 2),
            (int)(ownerBounds.getCenterY() - dialogSize.height /2));

        // The path is relative, so it is resolved against the process's working directory; if the
        // file cannot be loaded, the icon's width and height are -1 and the bounds below shift
        // accordingly.
        Icon imageIcon = new ImageIcon("icons/WLMonitorIcon.jpg");
        JTextArea xJTextArea = new JTextArea();
        xJTextArea.setEditable(false);
        xJTextArea.setText("\n JMX Based Weblogic 8.1 monitoring program\n\n Version    : WLMonitor 2.5b2\n Build Date : 2005.08.23\n\n Copyright(c) 2003-2005 Example Corp. All rights reserved.");
        JScrollPane xJScrollPane = new JScrollPane(xJTextArea);
        // The text pane is 50 pixels wider than the space left of the image, so it runs under the
        // image label; with a 200-pixel-wide icon it spans x 0 to 350 while the label starts at
        // 300. Its height follows the icon's height.
        xJScrollPane.setBounds(0,0,getWidth()-imageIcon.getIconWidth() + 50, imageIcon.getIconHeight());
        xJScrollPane.setAutoscrolls(false);
        CPane.add(xJScrollPane);

        JLabel imageLabel = new JLabel();
        imageLabel.setIcon(imageIcon);
        imageLabel.setBounds(getWidth() - imageIcon.getIconWidth(), 0, imageIcon.getIconWidth(),imageIcon.getIconHeight());
        CPane.add(imageLabel);

        JButton xClose = new JButton("확인");
        // Anchored to the 500x250 size: x 420, y 180, the same row as the link button.
        xClose.setBounds(getWidth()-80,getHeight()-70,60,25);
        xClose.addActionListener(new OKBtnListener());
        CPane.add(xClose);


        JLinkButton xJLinkButton = new JLinkButton("http://www.vendor.example");
        xJLinkButton.setBounds(20,getHeight()-70,200,30);
        CPane.add(xJLinkButton);
    }



    class OKBtnListener implements ActionListener{

        public void actionPerformed(ActionEvent ev) {

            // dispose releases the window's native resources, but the static instance is kept, so
            // a later getInstance call can show it again.
            AboutDialog.this.dispose();
            AboutDialog.this.show(false);
        }
    }
}
