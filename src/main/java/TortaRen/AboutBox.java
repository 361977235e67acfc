/*
 * Builds a modal, fixed-size about dialog whose texts, icons, fonts and colours come from the
 * Swing Application Framework resource map for AboutBox, and then replaces a few of those texts
 * with translated strings from LangageApp and the version from AppTC. The constructor first calls
 * initComponents, which creates every widget and places it by absolute coordinates inside nested
 * layered panes and AbsoluteLayout panels. After that it wires the default button and the texts.
 * Four image buttons open web pages through AppTC.LienInternet on mouse click, and the close
 * button is bound to the framework action that disposes the dialog. Several widgets are public
 * static, so each new dialog reassigns fields shared by the whole class.
 */
package TortaRen;

import java.awt.Dimension;
import java.awt.Font;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.ActionMap;
import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JLayeredPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.SwingConstants;

import org.jdesktop.application.Application;
import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

public class AboutBox extends JDialog {
 
  /**
   * Reassigned by every initComponents call, so these static fields refer to the buttons of the
   * most recently built dialog.
   */
  public static JButton Lien1;
  public static JButton Lien2;
  public static JButton Lien3;
  public static JButton Lien4;
  /**
   * Its resource-map text is overwritten by the constructor with the translated text.
   */
  public static JLabel Merci;
  private JLabel Titre1;
  private JLabel appVersionLabel;
  /**
   * Made the root pane's default button, so pressing Enter in the dialog triggers the close
   * action.
   */
  public static JButton closeButton;
  private JLabel jLabel1;
  private JLabel jLabel3;
  private JLayeredPane jLayeredPane1;
  private JLayeredPane jLayeredPane2;
  private JLayeredPane jLayeredPane3;
  private JPanel jPanel2;
  private JPanel jPanel3;
  private JScrollPane jScrollPane2;
  private JTextField jTextField1;
  private JTextPane jTextPane1;

 /**
  * Order matters: initComponents must run first because it creates closeButton, Merci and
  * appVersionLabel, and the text set afterwards replaces the resource-map values it assigned.
  */
 public AboutBox(java.awt.Frame parent) {
    super(parent);
    // Writes a blank line and a marker to standard output to trace dialog construction.
    System.out.println("");
    System.out.println("- initComponents() -> AboutBox ----------");
    initComponents();
    getRootPane().setDefaultButton(closeButton);
    closeButton.setText(LangageApp.TXT("Fermer"));
    closeButton.setToolTipText(LangageApp.TXT("Fermer"));
    // The separator is appended after translation, so if TXT returns X the label reads "X : ".
    Merci.setText(LangageApp.TXT("Merci a") + " : ");
    Merci.setToolTipText(LangageApp.TXT("Merci a") + " : ");
    // Replaces the Application.version resource text; for example an AppTC.Version of 1.2 shows as
    // "(1.2)".
    appVersionLabel.setText("(" + AppTC.Version + ")");
  }

  /**
   * The annotation publishes this method in the framework ActionMap under the name closeAboutBox,
   * which initComponents looks up by that exact string, so renaming the method breaks the close
   * button.
   */
  @org.jdesktop.application.Action
  public void closeAboutBox() {
    dispose();
  }

  /**
   * Creates all child components, reads their properties from the resource map keyed by component
   * name and property, positions them with fixed coordinates, and finally packs the dialog.
   */
  @SuppressWarnings("unchecked")
  private void initComponents() {

    jLayeredPane3 = new JLayeredPane();
    jLayeredPane1 = new JLayeredPane();
    Lien4 = new JButton();
    closeButton = new JButton();
    Titre1 = new JLabel();
    jPanel2 = new JPanel();
    jPanel3 = new JPanel();
    Merci = new JLabel();
    jScrollPane2 = new JScrollPane();
    jTextPane1 = new JTextPane();
    JLabel vendorLabel = new JLabel();
    jTextField1 = new JTextField();
    jLayeredPane2 = new JLayeredPane();
    JLabel homepageLabel1 = new JLabel();
    JLabel appHomepageLabel = new JLabel();
    JLabel appHomepageLabel1 = new JLabel();
    JLabel homepageLabel = new JLabel();
    Lien1 = new JButton();
    Lien3 = new JButton();
    Lien2 = new JButton();
    JLabel appTitleLabel = new JLabel();
    jLabel1 = new JLabel();
    appVersionLabel = new JLabel();
    jLabel3 = new JLabel();

    // Closing the window disposes it, the same effect as closeAboutBox.
    setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

    org.jdesktop.application.ResourceMap resourceMap = org.jdesktop.application.Application.getInstance(AppTC.class).getContext().getResourceMap(AboutBox.class);
    setTitle(resourceMap.getString("title")); // NOI18N
    setIconImage(null);
    // While open, the modal dialog blocks input to the other windows of the application.
    setModal(true);
    setName("aboutBox"); // NOI18N
    setResizable(false);

    jLayeredPane3.setBackground(resourceMap.getColor("jLayeredPane3.background")); // NOI18N
    jLayeredPane3.setName("jLayeredPane3"); // NOI18N
    // A layered pane paints its background colour only when opaque.
    jLayeredPane3.setOpaque(true);

    jLayeredPane1.setName("jLayeredPane1"); // NOI18N

    Lien4.setIcon(resourceMap.getIcon("Lien4.icon")); // NOI18N
    Lien4.setAlignmentY(0.0F);
    Lien4.setBorderPainted(false);
    Lien4.setDefaultCapable(false);
    Lien4.setFocusPainted(false);
    Lien4.setHorizontalTextPosition(SwingConstants.CENTER);
    Lien4.setName("Lien4"); // NOI18N
    Lien4.setOpaque(false);
    Lien4.setRolloverIcon(resourceMap.getIcon("Lien4.rolloverIcon")); // NOI18N
    // A mouseClicked listener fires only when press and release happen at the same spot, and it
    // does not respond to keyboard activation of the button.
    Lien4.addMouseListener(new java.awt.event.MouseAdapter() {
      @Override
      public void mouseClicked(java.awt.event.MouseEvent evt) {
        Lien4MouseClicked(evt);
      }
    });
    // JLayeredPane has no layout manager, so without explicit bounds the button would have zero
    // size and not appear.
    Lien4.setBounds(0, 80, 130, 160);
    jLayeredPane1.add(Lien4, JLayeredPane.DEFAULT_LAYER);

    ActionMap actionMap = Application.getInstance(AppTC.class).getContext().getActionMap(AboutBox.class, this);
    // setAction copies the action's text and icon onto the button, so the icon and text set next
    // must come after it or they would be replaced.
    closeButton.setAction(actionMap.get("closeAboutBox")); // NOI18N
    closeButton.setIcon(resourceMap.getIcon("closeButton.icon")); // NOI18N
    closeButton.setText(resourceMap.getString("closeButton.text")); // NOI18N
    closeButton.setAutoscrolls(true);
    closeButton.setBorder(null);
    closeButton.setBorderPainted(false);
    closeButton.setFocusPainted(false);
    closeButton.setName("closeButton"); // NOI18N
    closeButton.setOpaque(false);
    closeButton.setPreferredSize(new Dimension(69, 25));
    closeButton.setRolloverIcon(resourceMap.getIcon("closeButton.rolloverIcon")); // NOI18N
    // Titre1 gets the same bounds in the same layer; with the default position, the child added
    // earlier stays in front, so this button draws over the title image.
    closeButton.setBounds(0, 240, 140, 40);
    jLayeredPane1.add(closeButton, JLayeredPane.DEFAULT_LAYER);

    Titre1.setFont(resourceMap.getFont("Titre1.font")); // NOI18N
    Titre1.setHorizontalAlignment(SwingConstants.LEFT);
    Titre1.setIcon(resourceMap.getIcon("Titre1.icon")); // NOI18N
    Titre1.setVerticalAlignment(SwingConstants.TOP);
    Titre1.setName("Titre1"); // NOI18N
    Titre1.setBounds(0, 240, 140, 45);
    jLayeredPane1.add(Titre1, JLayeredPane.DEFAULT_LAYER);

    // Left column of the dialog, 140 by 340 pixels, placed at the origin of the outer pane.
    jLayeredPane1.setBounds(0, 0, 140, 340);
    jLayeredPane3.add(jLayeredPane1, JLayeredPane.DEFAULT_LAYER);

    jPanel2.setName("jPanel2"); // NOI18N
    jPanel2.setOpaque(false);
    // AbsoluteLayout places each child by its AbsoluteConstraints as x, y, width and height.
    jPanel2.setLayout(new AbsoluteLayout());

    jPanel3.setBorder(BorderFactory.createEtchedBorder());
    jPanel3.setName("jPanel3"); // NOI18N
    jPanel3.setLayout(new AbsoluteLayout());

    Merci.setHorizontalAlignment(SwingConstants.RIGHT);
    Merci.setText(resourceMap.getString("Merci.text")); // NOI18N
    Merci.setName("Merci"); // NOI18N
    jPanel3.add(Merci, new AbsoluteConstraints(10, 50, 50, 20));

    jScrollPane2.setName("jScrollPane2"); // NOI18N

    jTextPane1.setText(resourceMap.getString("jTextPane1.text")); // NOI18N
    jTextPane1.setName("jTextPane1"); // NOI18N
    jTextPane1.setOpaque(false);
    jScrollPane2.setViewportView(jTextPane1);

    jPanel3.add(jScrollPane2, new AbsoluteConstraints(70, 50, 360, 50));
    // OR-ing Font.BOLD into the current style keeps any italic bit while adding bold.
    vendorLabel.setFont(vendorLabel.getFont().deriveFont(vendorLabel.getFont().getStyle() | Font.BOLD));
    vendorLabel.setText(resourceMap.getString("vendorLabel.text")); // NOI18N
    vendorLabel.setName("vendorLabel"); // NOI18N
    jPanel3.add(vendorLabel, new AbsoluteConstraints(120, 10, 110, 20));

    jTextField1.setBackground(resourceMap.getColor("jTextField1.background")); // NOI18N
    jTextField1.setEditable(false);
    jTextField1.setHorizontalAlignment(JTextField.CENTER);
    jTextField1.setText(resourceMap.getString("jTextField1.text")); // NOI18N
    jTextField1.setName("jTextField1"); // NOI18N
    // A height of -1 tells AbsoluteLayout to use the field's preferred height.
    jPanel3.add(jTextField1, new AbsoluteConstraints(220, 10, 140, -1));

    // The etched box of vendor and thanks text sits 50 pixels below the top of jPanel2.
    jPanel2.add(jPanel3, new AbsoluteConstraints(20, 50, 500, 110));

    jLayeredPane2.setBorder(BorderFactory.createEtchedBorder());
    jLayeredPane2.setName("jLayeredPane2"); // NOI18N
    jLayeredPane2.setOpaque(true);

    homepageLabel1.setFont(homepageLabel1.getFont().deriveFont(homepageLabel1.getFont().getStyle() | Font.BOLD));
    homepageLabel1.setText(resourceMap.getString("homepageLabel1.text")); // NOI18N
    homepageLabel1.setName("homepageLabel1"); // NOI18N
    homepageLabel1.setBounds(50, 0, 45, 14);
    jLayeredPane2.add(homepageLabel1, JLayeredPane.DEFAULT_LAYER);

    appHomepageLabel.setHorizontalAlignment(SwingConstants.CENTER);
    // The shared Application.homepage resource is used here instead of a key for this label.
    appHomepageLabel.setText(resourceMap.getString("Application.homepage")); // NOI18N
    appHomepageLabel.setName("appHomepageLabel"); // NOI18N
    appHomepageLabel.setBounds(330, 100, 167, 14);
    jLayeredPane2.add(appHomepageLabel, JLayeredPane.DEFAULT_LAYER);

    appHomepageLabel1.setHorizontalAlignment(SwingConstants.CENTER);
    appHomepageLabel1.setText(resourceMap.getString("appHomepageLabel1.text")); // NOI18N
    appHomepageLabel1.setName("appHomepageLabel1"); // NOI18N
    appHomepageLabel1.setBounds(0, 100, 150, 14);
    jLayeredPane2.add(appHomepageLabel1, JLayeredPane.DEFAULT_LAYER);

    homepageLabel.setFont(homepageLabel.getFont().deriveFont(homepageLabel.getFont().getStyle() | Font.BOLD));
    homepageLabel.setText(resourceMap.getString("homepageLabel.text")); // NOI18N
    homepageLabel.setName("homepageLabel"); // NOI18N
    homepageLabel.setBounds(380, 0, 53, 14);
    jLayeredPane2.add(homepageLabel, JLayeredPane.DEFAULT_LAYER);

    Lien1.setIcon(resourceMap.getIcon("Lien1.icon")); // NOI18N
    Lien1.setText(resourceMap.getString("Lien1.text")); // NOI18N
    Lien1.setBorderPainted(false);
    Lien1.setDefaultCapable(false);
    Lien1.setFocusPainted(false);
    Lien1.setHorizontalTextPosition(SwingConstants.CENTER);
    Lien1.setName("Lien1"); // NOI18N
    Lien1.setOpaque(false);
    Lien1.setRolloverIcon(resourceMap.getIcon("Lien1.rolloverIcon")); // NOI18N
    Lien1.addMouseListener(new java.awt.event.MouseAdapter() {
      @Override
      public void mouseClicked(java.awt.event.MouseEvent evt) {
        Lien1MouseClicked(evt);
      }
    });
    // Lien1 spans y 0 to 112 and so overlaps appHomepageLabel1 at y 100; the label was added
    // earlier, so it is drawn over the button.
    Lien1.setBounds(0, 0, 150, 112);
    jLayeredPane2.add(Lien1, JLayeredPane.DEFAULT_LAYER);

    Lien3.setIcon(resourceMap.getIcon("Lien3.icon")); // NOI18N
    Lien3.setText(resourceMap.getString("Lien3.text")); // NOI18N
    Lien3.setBorderPainted(false);
    Lien3.setDefaultCapable(false);
    Lien3.setFocusPainted(false);
    Lien3.setHorizontalTextPosition(SwingConstants.CENTER);
    Lien3.setName("Lien3"); // NOI18N
    Lien3.setOpaque(false);
    Lien3.setRolloverIcon(resourceMap.getIcon("Lien3.rolloverIcon")); // NOI18N
    Lien3.addMouseListener(new java.awt.event.MouseAdapter() {
      @Override
      public void mouseClicked(java.awt.event.MouseEvent evt) {
        Lien3MouseClicked(evt);
      }
    });
    // Spans x 340 to 490, under appHomepageLabel at x 330 to 497, which was added earlier and is
    // drawn in front.
    Lien3.setBounds(340, 0, 150, 112);
    jLayeredPane2.add(Lien3, JLayeredPane.DEFAULT_LAYER);

    Lien2.setIcon(resourceMap.getIcon("Lien2.icon")); // NOI18N
    Lien2.setText(resourceMap.getString("Lien2.text")); // NOI18N
    Lien2.setBorderPainted(false);
    Lien2.setDefaultCapable(false);
    Lien2.setFocusPainted(false);
    Lien2.setHorizontalTextPosition(SwingConstants.CENTER);
    Lien2.setName("Lien2"); // NOI18N
    Lien2.setOpaque(false);
    Lien2.setRolloverIcon(resourceMap.getIcon("Lien2.rolloverIcon")); // NOI18N
    Lien2.addMouseListener(new java.awt.event.MouseAdapter() {
      @Override
      public void mouseClicked(java.awt.event.MouseEvent evt) {
        Lien2MouseClicked(evt);
      }
    });
    Lien2.setBounds(180, 0, 130, 120);
    jLayeredPane2.add(Lien2, JLayeredPane.DEFAULT_LAYER);

    jPanel2.add(jLayeredPane2, new AbsoluteConstraints(20, 180, 500, 120));

    // Bold and three points larger than the default label font, for example 12 pt becomes 15 pt.
    appTitleLabel.setFont(appTitleLabel.getFont().deriveFont(appTitleLabel.getFont().getStyle() | java.awt.Font.BOLD, appTitleLabel.getFont().getSize()+3));
    appTitleLabel.setHorizontalAlignment(SwingConstants.CENTER);
    appTitleLabel.setText(resourceMap.getString("Application.title")); // NOI18N
    appTitleLabel.setName("appTitleLabel"); // NOI18N
    jPanel2.add(appTitleLabel, new AbsoluteConstraints(0, 10, 230, 25));

    jLabel1.setFont(resourceMap.getFont("jLabel1.font")); // NOI18N
    jLabel1.setText(resourceMap.getString("jLabel1.text")); // NOI18N
    jLabel1.setName("jLabel1"); // NOI18N
    jPanel2.add(jLabel1, new AbsoluteConstraints(400, 0, 50, 30));

    appVersionLabel.setHorizontalAlignment(SwingConstants.CENTER);
    // This text is replaced by the parenthesised AppTC.Version in the constructor.
    appVersionLabel.setText(resourceMap.getString("Application.version")); // NOI18N
    appVersionLabel.setName("appVersionLabel"); // NOI18N
    jPanel2.add(appVersionLabel, new AbsoluteConstraints(450, 0, 60, 30));

    // Starting at x 134, jPanel2 overlaps the 140-pixel left column by six pixels; it was added
    // later, so the left column stays in front.
    jPanel2.setBounds(134, 0, 600, 330);
    jLayeredPane3.add(jPanel2, JLayeredPane.DEFAULT_LAYER);

    // Added last to the outer pane's default layer, this label sits behind all the other children
    // there and serves as the backdrop image.
    jLabel3.setIcon(resourceMap.getIcon("jLabel3.icon")); // NOI18N
    jLabel3.setText(resourceMap.getString("jLabel3.text")); // NOI18N
    jLabel3.setVerticalAlignment(SwingConstants.TOP);
    jLabel3.setName("jLabel3"); // NOI18N
    jLabel3.setBounds(130, 0, 550, 335);
    jLayeredPane3.add(jLabel3, JLayeredPane.DEFAULT_LAYER);

    // The layered pane gives no size from its children, so the content pane is fixed at 676 by 339
    // here and pack sizes the dialog to that.
    GroupLayout layout = new GroupLayout(getContentPane());
    this.getContentPane().setLayout(layout);
    layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jLayeredPane3, GroupLayout.PREFERRED_SIZE, 676, GroupLayout.PREFERRED_SIZE)
    );
    layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jLayeredPane3, GroupLayout.PREFERRED_SIZE, 339, GroupLayout.PREFERRED_SIZE)
    );

    pack();
  }

  /**
   * Opens the page through AppTC.LienInternet; an IOException is logged at SEVERE and swallowed,
   * so the dialog stays open and the user sees no error.
   */
  private void Lien1MouseClicked(java.awt.event.MouseEvent evt) {
    try {
      AppTC.LienInternet("http://www.wii-info.fr");
    } catch (IOException ex) {
      Logger.getLogger(AboutBox.class.getName()).log(Level.SEVERE, null, ex);
    }
  }

  /**
   * Same pattern as Lien1: opens its page and only logs an IOException.
   */
  private void Lien2MouseClicked(java.awt.event.MouseEvent evt) {
    try {
      AppTC.LienInternet("http://themes.example/themes.php?k=&creator=1000&category=1&sort=1");
    } catch (IOException ex) {
      Logger.getLogger(AboutBox.class.getName()).log(Level.SEVERE, null, ex);
    }
  }

  /**
   * Opens the page for Lien3; a failure is only logged.
   */
  private void Lien3MouseClicked(java.awt.event.MouseEvent evt) {
    try {
      AppTC.LienInternet("http://wii.spiffy360.com");
    } catch (IOException ex) {
      Logger.getLogger(AboutBox.class.getName()).log(Level.SEVERE, null, ex);
    }
  }

  /**
   * Handler of the icon button in the left column; a failure is only logged.
   */
  private void Lien4MouseClicked(java.awt.event.MouseEvent evt) {
    try {
      AppTC.LienInternet("http://www.creator.example");
    } catch (IOException ex) {
      Logger.getLogger(AboutBox.class.getName()).log(Level.SEVERE, null, ex);
    }
  }

  }
