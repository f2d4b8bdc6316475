/*
 * Message code strings carried in ServiceException and ResultMessage and returned to the client in
 * place of literal text. For example, the access aspect throws CASE_VIEWEDIT_BUTTON_VIEW_C, which
 * handleServiceException places in a 400 response.
 */
package com.fenmelio.epix.core.constants;

public class MessageCodeConstants {
    /**
     * The private constructor prevents instantiation, so the class only supplies its constants.
     */
    private MessageCodeConstants() {}

    public static final String CASE_VIEWEDIT_BUTTON_SUBMIT_A = "Case.ViewEdit.Button.Submit.A";
    public static final String CASE_VIEWEDIT_BUTTON_SUBMIT_B = "Case.ViewEdit.Button.Submit.B";
    /**
     * Used by UserAccessAspect when a user lacks the required grant.
     */
    public static final String CASE_VIEWEDIT_BUTTON_VIEW_C = "Case.ViewEdit.Button.View";

    public static final String COMMON_FIELD_MANDATORY = "common.field.mandatory";
    public static final String COMMON_FIELD_MAXLENGTH = "common.field.maxLength";
    public static final String COMMON_FIELD_VALUE_INVALID = "common.field.value.invalid";
    public static final String COMMON_EMPTY_LIST = "Common.Empty.List";
    public static final String COMMON_USER_ID_EMPTY = "Common.User.Id.Empty";
    public static final String COMMON_UID_EMPTY = "Common.UID.Empty";
    public static final String COMMON_RECORD_BY_OTHER_USER = "Common.Record.Changed";

    public static final String ROLE_SEARCH_NOTFOUND = "role.search.notFound";
    public static final String ROLE_NAME_DUPLICATE = "role.create.name.duplicate";
    public static final String ROLE_IS_IN_USE = "role.delete.isInUse";

    /**
     * Group codes reuse one prefix with a letter A to F for each case, so the constant name, not
     * the value, tells the meaning.
     */
    public static final String GROUP_NOT_FOUND = "Group.ViewEdit.Button.Submit.A";
    public static final String GROUP_NAME_EMPTY = "Group.ViewEdit.Button.Submit.B";
    public static final String GROUP_SITE_CODE_EMPTY = "Group.ViewEdit.Button.Submit.C";
    public static final String GROUP_WF_CODE_EMPTY = "Group.ViewEdit.Button.Submit.D";
    public static final String GROUP_NAME_EXISTS = "Group.ViewEdit.Button.Submit.E";
    public static final String GROUP_IS_IN_USE = "Group.ViewEdit.Button.Submit.F";

    /**
     * Follows the same button-prefix pattern as the case and group codes.
     */
    public static final String USER_NOT_FOUND = "User.ViewEdit.Button.Submit.A";

    public static final String USERJURIS_SEARCH_NOTFOUND = "userJuris.search.notFound";
    public static final String USERJURISGROUP_SEARCH_NOTFOUND = "userJurisGroup.search.notFound";
    public static final String USERJURISGROUP_DUPLICATE = "userJurisGroup.duplicate";

}
