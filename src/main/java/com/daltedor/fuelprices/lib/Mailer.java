/*
 * Declares a mail-sending contract: set the sender credentials, recipients, subject, body and
 * attachments, then call send, which returns success as a boolean. The String constants are key
 * names and are implicitly public static final.
 */
package com.daltedor.fuelprices.lib;

public interface Mailer {
    public String USERKEY = "user";
    public String PASSKEY = "pass";
    public String RECIEVEKEY = "receiver";
    public String SUBJECTKEY = "subject";
    public String BODYKEY = "body";
    public String FILEPATHKEY = "filepath";
    public String FILENAMEKEY = "filename";

    public void addRecepients(String recepients[]);
    public void setSubject(String subject);
    public void setUserName(String userName);
    public void setBody(String body);
    public void setPassword(String password);
    public boolean addAttachment(String filePath, String fileName);
    public boolean send();
}
