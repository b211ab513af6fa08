package atg.web.messaging.test;

import atg.droplet.DropletFormException;
import atg.droplet.GenericFormHandler;
import atg.servlet.DynamoHttpServletRequest;
import atg.servlet.DynamoHttpServletResponse;

import java.text.DateFormat;
import java.util.Date;

import javax.servlet.ServletException;

/**
 * This FormHandler is a simple mock object that holds user information
 * submitted from a form.
 *
 * @see atg.droplet.GenericFormHandler
 */

public class UserInfoFormHandler extends GenericFormHandler {
    //-------------------------------------
    /** Class version string */

    public static String CLASS_VERSION = "$Id: //product/WebUI/version/10.0.3/src/classes/atg/web/messaging/test/UserInfoFormHandler.java#2 $$Change: 651448 $";

    //-------------------------------------

    /** The Error URL */
    private String mErrorURL = null;

    //-------------------------------------
    /**
     * Sets the Error URL
     */
    public void setErrorURL(String pErrorURL) {
        mErrorURL = pErrorURL;
    }

    /**
     * Returns the Error URL
     */
    public String getErrorURL() {
        return mErrorURL;
    }

    //-------------------------------------

    /** The Success URL */
    private String mSuccessURL = null;

    //-------------------------------------
    /**
     * Sets the Success URL
     */
    public void setSuccessURL(String pSuccessURL) {
        mSuccessURL = pSuccessURL;
    }

    /**
     * Returns the Success URL
     */
    public String getSuccessURL() {
        return mSuccessURL;
    }

    //-------------------------------------

    /** The first name */
    private String mFirstName = null;

    //-------------------------------------
    /**
     * Sets the first name of the user
     */
    public void setFirstName(String pFirstName) {
        mFirstName = pFirstName;
    }

    /**
     * Returns the first name of the user
     */
    public String getFirstName() {
        return mFirstName;
    }

    //-------------------------------------

    /** Last name */
    private String mLastName = null;

    //-------------------------------------
    /**
     * Sets the last name of the user
     */
    public void setLastName(String pLastName) {
        mLastName = pLastName;
    }

    /**
     * Returns the last name of the user
     */
    public String getLastName() {
        return mLastName;
    }

    //-------------------------------------

    /** E-mail address */
    private String mEmailAddress = null;

    //-------------------------------------
    /**
     * Sets the e-mail address of the user
     */
    public void setEmailAddress(String pEmailAddress) {
        mEmailAddress = pEmailAddress;
    }

    /**
     * Returns the e-mail address of the user
     */
    public String getEmailAddress() {
        return mEmailAddress;
    }

    //-------------------------------------

    /** Tax Id Number */
    private String mTaxIdNumber = null;

    //-------------------------------------
    /**
     * Sets the Tax ID Number of the user
     */
    public void setTaxIdNumber(String pTaxIdNumber) {
        mTaxIdNumber = pTaxIdNumber;
    }

    /**
     * Returns the Tax ID Number of the user
     */
    public String getTaxIdNumber() {
        return mTaxIdNumber;
    }

    //-------------------------------------

    /** Date of Birth */
    private Date mDateOfBirth = null;

    //-------------------------------------
    /**
     * Sets the date of birth of the user
     */
    public void setDateOfBirth(Date pDateOfBirth) {
        // The caller's Date object itself is kept, not a copy, so later changes to that Date also
        // show up in both date getters.
        mDateOfBirth = pDateOfBirth;
    }

    /**
     * Returns the date of birth of the user
     */
    public Date getDateOfBirth() {
        return mDateOfBirth;
    }


    /**
     * Returns the date of birth of the user, formatted as a date string
     */
    public String getDateOfBirthAsString() {
        // Uses the default locale and the default (medium) date style, so the same date can print
        // differently on JVMs with different locales; only the date is shown, never the time.
        return DateFormat.getDateInstance().format(mDateOfBirth);
    }


    //-------------------------------------

    /** Credits per year */
    private int mCreditsPerYear;

    //-------------------------------------
    /**
     * Sets the credits per year
     */
    public void setCreditsPerYear(int pCreditsPerYear) {
        // Unlike the String and Date properties, this int has no null state: a form that never
        // sets it still reads as 0.
        mCreditsPerYear = pCreditsPerYear;
    }

    /**
     * Returns the credits per year
     */
    public int getCreditsPerYear() {
        return mCreditsPerYear;
    }


    /**
     * Returns the credits per year as a string
     */
    public String getCreditsPerYearAsString() {
        // Plain decimal with no grouping, e.g. 1200 gives "1200" and -5 gives "-5".
        return Integer.toString(mCreditsPerYear);
    }

    //-------------------------------------

    /** The maximum credit allowed for the user */
    private float mMaxCredit;

    //-------------------------------------
    /**
     * Sets the maximum credit allowed for the user
     */
    public void setMaxCredit(float pMaxCredit) {
        // Like the other float properties, this reads as 0.0 until a value is set.
        mMaxCredit = pMaxCredit;
    }

    /**
     * Returns the maximum credit allowed for the user
     */
    public float getMaxCredit() {
        return mMaxCredit;
    }


    /**
     * Returns the maximum credit allowed for the user as a string
     */
    public String getMaxCreditAsString() {
        // Float.toString switches to exponent form from 10^7 upward, e.g. 1500f gives "1500.0"
        // while 12345678f gives "1.2345678E7".
        return Float.toString(mMaxCredit);
    }


    //-------------------------------------

    /** Address Type */
    private String mAddressType;

    //-------------------------------------
    /**
     * Sets the address type of the user
     */
    public void setAddressType(String pAddressType) {
        mAddressType = pAddressType;
    }

    /**
     * Returns the address type of the user
     */
    public String getAddressType() {
        return mAddressType;
    }

    //-------------------------------------

    /** Selected Address of the user */
    private String mSelectedAddress;

    //-------------------------------------
    /**
     * Sets the selected address of the user
     */
    public void setSelectedAddress(String pSelectedAddress) {
        mSelectedAddress = pSelectedAddress;
    }

    /**
     * Returns the selected address of the user
     */
    public String getSelectedAddress() {
        return mSelectedAddress;
    }

    //-------------------------------------

    /** Address of the user */
    private String mAddress;

    //-------------------------------------
    /**
     * Sets the address of the user
     */
    public void setAddress(String pAddress) {
        mAddress = pAddress;
    }

    /**
     * Returns the address of the user
     */
    public String getAddress() {
        return mAddress;
    }


    //-------------------------------------

    /** City of the user */
    private String mCity;

    //-------------------------------------
    /**
     * Sets the city of the user
     * @param pCity Value of the city
     */
    public void setCity(String pCity) {
        mCity = pCity;
    }

    /**
     * Returns the city of the user
     * @return City of the user
     */
    public String getCity() {
        return mCity;
    }

    //-------------------------------------

    /** State of the user */
    private String mState;

    //-------------------------------------
    /**
     * Sets the state of the user
     * @param pState Value of the state
     */
    public void setState(String pState) {
        mState = pState;
    }

    /**
     * Returns the state of the user
     * @return State of the user
     */
    public String getState() {
        return mState;
    }


    //-------------------------------------

    /** Postal code of the user */
    private String mPostalCode = null;

    //-------------------------------------
    /**
     * Sets the postal code of the user
     * @param pPostalCode Value of the postal code
     */
    public void setPostalCode(String pPostalCode) {
        mPostalCode = pPostalCode;
    }

    /**
     * Returns the postal code of the user
     * @return Postal code of the user
     */
    public String getPostalCode() {
        return mPostalCode;
    }

    //-------------------------------------

    /** Sub Total 1 */
    private float mSubTotal1;

    //-------------------------------------
    /**
     * Sets the Sub Total 1
     */
    public void setSubTotal1(float pSubTotal1) {
        mSubTotal1 = pSubTotal1;
    }

    /**
     * Returns the Sub Total 1
     */
    public float getSubTotal1() {
        return mSubTotal1;
    }


    /**
     * Returns the Sub Total 1 as a string
     */
    public String getSubTotal1AsString() {
        // Same formatting as the other float strings: "0.0" when never set, exponent form for
        // values of 10^7 and above.
        return Float.toString(mSubTotal1);
    }

    //-------------------------------------

    /** Sub Total 2 */
    private float mSubTotal2;

    //-------------------------------------
    /**
     * Sets the Sub Total 2
     */
    public void setSubTotal2(float pSubTotal2) {
        mSubTotal2 = pSubTotal2;
    }

    /**
     * Returns the Sub Total 2
     */
    public float getSubTotal2() {
        return mSubTotal2;
    }


    /**
     * Returns the Sub Total 2 as a string
     */
    public String getSubTotal2AsString() {
        return Float.toString(mSubTotal2);
    }



    //-------------------------------------

    /** Sub Total 3 */
    private float mSubTotal3;

    //-------------------------------------
    /**
     * Sets the Sub Total 3
     */
    public void setSubTotal3(float pSubTotal3) {
        mSubTotal3 = pSubTotal3;
    }

    /**
     * Returns the Sub Total 3
     */
    public float getSubTotal3() {
        return mSubTotal3;
    }


    /**
     * Returns the Sub Total 3 as a string
     */
    public String getSubTotal3AsString() {
        return Float.toString(mSubTotal3);
    }


    //-------------------------------------

    /** Total amount */
    private float mTotalAmount;

    //-------------------------------------
    /**
     * Sets the Total amount
     */
    public void setTotalAmount(float pTotalAmount) {
        mTotalAmount = pTotalAmount;
    }

    /**
     * Returns the Total amount
     */
    public float getTotalAmount() {
        return mTotalAmount;
    }


    /**
     * Returns the Total amount as a string
     */
    public String getTotalAmountAsString() {
        // A float keeps only about seven significant digits, so a total entered as 12345678.9 is
        // stored as 12345679 and prints as "1.2345679E7".
        return Float.toString(mTotalAmount);
    }

    //-------------------------------------

    /** Comments of the user */
    private String mComments;

    //-------------------------------------
    /**
     * Sets the comments of the user
     * @param pComments Comments of the user
     */
    public void setComments(String pComments) {
        mComments = pComments;
    }

    /**
     * Returns the comments of the user
     * @return Comments of the user
     */
    public String getComments() {
        return mComments;
    }


    //-------------------------------------
    /**
     * This method is called before the values from the form are set
     * on their associated properties.
     * @param request An HttpServletRequest instance.
     * @param response An HttpServletResponse instance.
     * @exception DropletFormException if an error occurs while processing the request.
     *
     * @return true as the default implementation
     */
    public boolean beforeSet(DynamoHttpServletRequest request, DynamoHttpServletResponse response)
        throws DropletFormException
    {
        // Nothing is checked or cleared before the submitted values are applied; the result is
        // always true.
        return true;
    }

    /**
     * This method simulates updating the User Info and redirects to the
     * success or error URL.
     */
    public boolean handleUpdateUserInfo(DynamoHttpServletRequest pRequest,
                                        DynamoHttpServletResponse pResponse)
        throws Exception
    {
        // No user data is stored or validated here; the only effect is the redirect
        // checkFormRedirect chooses between the two URL properties, which start null and so must
        // come from configuration or the form.
        return checkFormRedirect(mSuccessURL, mErrorURL, pRequest, pResponse);
    }



    /**
     * Used to test Servlet Exception handling
     */
    public boolean handleThrowServletException(DynamoHttpServletRequest pRequest,
                                               DynamoHttpServletResponse pResponse)
        throws Exception
    {
        // Always throws, so the boolean result is never produced; the checked ServletException is
        // allowed by the throws Exception clause and reaches whatever invoked the handler.
        throw new ServletException();
    }


    /**
     * Used to test NullPointerException handling
     */
    public boolean handleThrowNullPointerException(DynamoHttpServletRequest pRequest,
                                                   DynamoHttpServletResponse pResponse)
        throws Exception
    {
        // Always throws an unchecked exception, so a runtime failure inside a handler can be
        // exercised separately from the ServletException case above.
        throw new NullPointerException( );
    }

  }
