/*
 * Collects a domain name, admin server name, account, password, host and port, then connects to
 * the admin server through JmxContext. On success it adds every server from the set getAllServer
 * returns to a new domain entry in the shared Config domain list. The owner constructor builds the
 * absolutely positioned form through setup and domainItemMake. The button listener checks the
 * fields with checkValues and only then calls getDomainInfo. On a failed connection the dialog
 * stays open and its button is enabled again for another attempt.
 */
package com.beldatec.WLMonitor.UI.popup;

import com.beldatec.WLMonitor.config.Config;
import com.beldatec.WLMonitor.jmx.JmxContext;
import com.beldatec.WLMonitor.vo.WeblogicDomainVO;
import com.beldatec.WLMonitor.vo.WeblogicServerVO;

import java.awt.Button;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Iterator;
import java.util.Set;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

import weblogic.management.configuration.ServerMBean;

public class AddDomainDialog extends JDialog {

    /**
     * This constructor does not call setup and leaves owner null, so setup must not run on an
     * instance made this way, because setup reads the owner's bounds.
     */
    public AddDomainDialog() {
        super();
    }

    JDialog owner;
    Container CPane;
    Font defaultFont;
    FontMetrics defaultFontMetrics;
    static final int DIALOG_WIDTH = 300;
    static final int DIALOG_HEIGHT = 240;

    /**
     * The fields start prefilled with example values, so checkValues passes until the user clears
     * one.
     */
    JTextField  domainNameText      = new JTextField("mydomain");
    JTextField  userNameText        = new JTextField("weblogic");

    JPasswordField  userPasswordText= new JPasswordField("weblogic");
    JTextField  serverNameText      = new JTextField("myserver");
    JTextField  serverIPText        = new JTextField("localhost");
    JTextField  serverPortText      = new JTextField("7001");
    /**
     * An AWT Button with no explicit action command reports its label as the command, which is
     * what the listener's string test matches.
     */
    Button      getDomainInfoButton = new Button("도메인추가");

    JmxContext xJmxContext;

    public AddDomainDialog(javax.swing.JDialog owner, boolean modal){
        super(owner,modal);
        this.owner = owner;
        setup();
    }
    void setup() {
        setTitle("도메인추가");

        CPane = getContentPane();
        CPane.setLayout(null);
        defaultFont         = getFont();
        defaultFontMetrics   = getFontMetrics(defaultFont);
        setSize(DIALOG_WIDTH,DIALOG_HEIGHT);
        setResizable(false);

        Rectangle ownerBounds   = owner.getBounds();
        Dimension dialogSize = getSize();

        setLocation((int)(ownerBounds.getCenterX() - dialogSize.width / 2),
            (int)(ownerBounds.getCenterY() - dialogSize.height /2));

        domainItemMake();

    } // End Setup

    /**
     * Lays out a two-column, three-row form. Columns start at x 7 and 7 + 135 + 7 = 149, rows at y
     * 7, 52 and 97, and each field sits one font height below its label. The second column ends at
     * 284, inside the 300-pixel dialog.
     */
    void domainItemMake(){
        int  xTextPos0   = 7;
        int  yPos   = 7;
        int  yHeight= 25;
        int  yStep  = 45;
        int  xStep  = 7;
        int  xPos   = xTextPos0;
        int  xWidth = 135;

        JLabel domainTitleLabel = new JLabel("도메인명");
        domainTitleLabel.setBounds(xPos,yPos,xWidth,yHeight);
        domainNameText.setBounds(xPos,yPos + defaultFontMetrics.getHeight(),xWidth,yHeight);
        domainNameText.setToolTipText("웹로직 콘솔에서 등록한 도메인명을 정확히 입력하세요.");
        CPane.add(domainTitleLabel);
        CPane.add(domainNameText);
        xPos += xWidth + xStep;

        JLabel serverNameLabel = new JLabel("Admin 서버명");
        serverNameLabel.setBounds(xPos,yPos,xWidth,yHeight);
        serverNameText.setBounds(xPos,yPos + defaultFontMetrics.getHeight(),xWidth,yHeight);
        serverNameText.setToolTipText("웹로직 콘솔에서 등록한 서버명을 정확이 입력하세요.");
        CPane.add(serverNameLabel);
        CPane.add(serverNameText);

        xPos = xTextPos0;
        yPos += yStep;
        JLabel userNameTextLabel = new JLabel("계정명");
        userNameTextLabel.setBounds(xPos,yPos,xWidth,yHeight);
        userNameText.setBounds(xPos,yPos + defaultFontMetrics.getHeight(),xWidth,yHeight);
        userNameText.setToolTipText("웹로직 계정명을 정확히 입력하세요.");
        CPane.add(userNameTextLabel);
        CPane.add(userNameText);
        xPos += xWidth + xStep;

        JLabel userPasswordLabel = new JLabel("패스워드");
        userPasswordLabel.setBounds(xPos,yPos,xWidth,yHeight);
        userPasswordText.setBounds(xPos,yPos + defaultFontMetrics.getHeight(),xWidth,yHeight);
        CPane.add(userPasswordLabel);
        CPane.add(userPasswordText);

        xPos = xTextPos0;
        yPos += yStep;
        JLabel serverIPLabel = new JLabel("IP");
        serverIPLabel.setBounds(xPos,yPos,xWidth,yHeight);
        serverIPText.setBounds(xPos,yPos + defaultFontMetrics.getHeight(),xWidth,yHeight);
        serverIPText.setToolTipText("웹로직 어드민 서버 IP 입력");
        CPane.add(serverIPLabel);
        CPane.add(serverIPText);
        xPos += xWidth + xStep;

        JLabel serverPortLabel = new JLabel("Port");
        serverPortLabel.setBounds(xPos,yPos,xWidth,yHeight);
        serverPortText.setBounds(xPos,yPos + defaultFontMetrics.getHeight(),xWidth,yHeight);
        serverPortText.setToolTipText("웹로직 어드민 서버 Port 입력, 방화벽 설정 확인 필요");
        CPane.add(serverPortLabel);
        CPane.add(serverPortText);


        // The button goes at x 97, y 97 + 45 + 15 = 157, and is 100x25.
        xPos = xTextPos0 + 90;
        yPos += yStep + 15;
        getDomainInfoButton.setBounds(xPos,yPos,100,25);
        getDomainInfoButton.addActionListener(new buttonActionListener());
        CPane.add(getDomainInfoButton);
    }

    class buttonActionListener implements ActionListener{
        public void actionPerformed(ActionEvent ev){

            String cmd = ev.getActionCommand();

            // If the button label changes without this literal changing too, clicks do nothing.
            if(cmd.equals("도메인추가")){
                if(checkValues())
                    getDomainInfo();
                else
                    JOptionPane.showMessageDialog(owner,"값이 입력되지 않은 항목이 있습니다.","오류",JOptionPane.ERROR_MESSAGE);
            }
        }
    }

    /**
     * Checks all six fields without stopping at the first empty one and returns false if any is
     * empty. Whitespace-only text counts as filled, and the port is not checked to be numeric.
     */
    boolean checkValues(){
        boolean result = true;

        if(domainNameText.getText()==null || domainNameText.getText().equals("") ) result = false;
        if(userNameText.getText()==null || userNameText.getText().equals("") ) result = false;
        if(userPasswordText.getText()==null || userPasswordText.getText().equals("") ) result = false;
        if(serverNameText.getText()==null || serverNameText.getText().equals("") ) result = false;
        if(serverIPText.getText()==null || serverIPText.getText().equals("") ) result = false;
        if(serverPortText.getText()==null || serverPortText.getText().equals("") ) result = false;

        return result;
    }

    void getDomainInfo(){
        // The button is disabled while the connection is attempted; the success path leaves it
        // disabled as the dialog is hidden, and the failure path enables it again.
        getDomainInfoButton.setEnabled(false);
        WeblogicDomainVO xWeblogicDomainVO = new WeblogicDomainVO();
        WeblogicServerVO xWeblogicServerVO = new WeblogicServerVO();

        xWeblogicDomainVO.setDomainName( domainNameText.getText() );
        xWeblogicDomainVO.setUserName( userNameText.getText() );
        xWeblogicDomainVO.setUserPassword( userPasswordText.getText() );

        xWeblogicServerVO.setServerName(serverNameText.getText());
        xWeblogicServerVO.setHostIP(serverIPText.getText());

        // The port stays a string here; nothing in this method parses it.
        xWeblogicServerVO.setServerPort( serverPortText.getText() );

        // The admin server VO is used only for this connection and is not added to the domain; the
        // domain gets its servers from getAllServer below.
        xJmxContext = new JmxContext(xWeblogicDomainVO, xWeblogicServerVO);
        if(xJmxContext.setContext()){
            // register every server of the domain under the admin server's host
            Set serverSet = xJmxContext.getAllServer();
            Iterator it = serverSet.iterator();
            while(it.hasNext()){
                // Each element is cast to ServerMBean, so the set must hold only those; the listen
                // port is turned into its decimal string to suit the string-based setServerPort.
                ServerMBean mbServer =(ServerMBean)it.next();
                WeblogicServerVO xiWeblogicServerVO = new WeblogicServerVO();

                xiWeblogicServerVO.setServerName(mbServer.getName());
                xiWeblogicServerVO.setHostIP(serverIPText.getText());
                xiWeblogicServerVO.setServerPort(Integer.toString(mbServer.getListenPort()));
                xWeblogicDomainVO.addWeblogicServer(xiWeblogicServerVO);
            }
            // The domain is added to the shared Config list only after all its servers are
            // attached, and ConfigDialog is then told to reload from that config.
            Config.getInstance().getWeblogicDomainListVO().addWeblogicDomain(xWeblogicDomainVO);

            ConfigDialog.getInstance().reloadConfig(false);

            JOptionPane.showMessageDialog(owner,"웹로직 도메인이 추가 되었습니다.");
            this.disable();
            this.show(false);
        }else{
            // Enabled again so the user can correct the fields and retry; nothing has been added
            // to the config on this path.
            getDomainInfoButton.setEnabled(true);
            JOptionPane.showMessageDialog(owner,"웹로직 어드민 서버에 접속할 수 없습니다.!!!","오류",JOptionPane.ERROR_MESSAGE);
        }

    }
}
