package com.beldatec.WLMonitor.UI.popup;

import java.awt.Frame;
import java.awt.GraphicsConfiguration;
import java.awt.HeadlessException;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;

/**
 * This is the default implementation of a JDialog. 
 **/
public class Dialog extends JDialog {

	/**
	 * Both components are built lazily by their getters and reused afterwards.
	 */
	private JPanel jContentPane = null;
	private JButton jButton = null;
	/**
	 * This is the default constructor
	 */
	public Dialog() throws HeadlessException {
		// Every constructor passes its arguments to JDialog and then calls initialize, so all
		// variants get the same size, title and content.
		super();
		initialize();
	}


	/**
	 * @param owner
	 * @throws HeadlessException
	 */
	public Dialog(java.awt.Dialog owner) throws HeadlessException {
		super(owner);
		initialize();
	}


	/**
	 * @param owner
	 * @param modal
	 * @throws HeadlessException
	 */
	public Dialog(java.awt.Dialog owner, boolean modal)
		throws HeadlessException {
		super(owner, modal);
		initialize();
	}


	/**
	 * @param owner
	 * @throws HeadlessException
	 */
	public Dialog(Frame owner) throws HeadlessException {
		super(owner);
		initialize();
	}


	/**
	 * @param owner
	 * @param modal
	 * @throws HeadlessException
	 */
	public Dialog(Frame owner, boolean modal) throws HeadlessException {
		super(owner, modal);
		initialize();
	}


	/**
	 * @param owner
	 * @param title
	 * @throws HeadlessException
	 */
	public Dialog(java.awt.Dialog owner, String title)
		throws HeadlessException {
		super(owner, title);
		initialize();
	}


	/**
	 * @param owner
	 * @param title
	 * @param modal
	 * @throws HeadlessException
	 */
	public Dialog(java.awt.Dialog owner, String title, boolean modal)
		throws HeadlessException {
		super(owner, title, modal);
		initialize();
	}


	/**
	 * @param owner
	 * @param title
	 * @throws HeadlessException
	 */
	public Dialog(Frame owner, String title) throws HeadlessException {
		super(owner, title);
		initialize();
	}


	/**
	 * @param owner
	 * @param title
	 * @param modal
	 * @throws HeadlessException
	 */
	public Dialog(Frame owner, String title, boolean modal)
		throws HeadlessException {
		super(owner, title, modal);
		initialize();
	}


	/**
	 * @param owner
	 * @param title
	 * @param modal
	 * @param gc
	 * @throws HeadlessException
	 */
	public Dialog(
		java.awt.Dialog owner,
		String title,
		boolean modal,
		GraphicsConfiguration gc)
		throws HeadlessException {
		super(owner, title, modal, gc);
		initialize();
	}


	/**
	 * @param owner
	 * @param title
	 * @param modal
	 * @param gc
	 */
	public Dialog(
		Frame owner,
		String title,
		boolean modal,
		GraphicsConfiguration gc) {
		super(owner, title, modal, gc);
		initialize();
	}


	/**
	 * This method initializes this
	 * 
	 * @return void
	 */
	private void initialize() {
        // Fixed 420x317 size. The button's hard-coded bounds depend on this size because the
        // content pane has no layout manager.
        this.setSize(420, 317);
        this.setTitle("About WLMonitor 2.5b2");
        this.setContentPane(getJContentPane());
				
	}


	/**
	 * This method initializes jContentPane
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJContentPane() {
		// Built only on the first call, so the button is added once even if this getter runs
		// again.
		if(jContentPane == null) {
			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.add(getJButton(), null);
		}
		return jContentPane;
	}


	/**
	 * This method initializes jButton	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getJButton() {
		if (jButton == null) {
			jButton = new JButton("확인");
			jButton.setActionCommand("확인");
			// Absolute placement: x 143 to 262 and y 242 to 270, inside the 317 px window height.
			jButton.setBounds(new Rectangle(143, 242, 119, 28));
			jButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// Closes only this dialog. Dispose releases its native resources, and the
					// object can still be shown again.
					dispose();
				}
			});
		}
		return jButton;
	}

}
