/*
 * Mutable holder of four form-field flags: name filled, email filled, email valid and company
 * filled. The fields are public and non-final, so callers update them in place, and equals and
 * hashCode change with them. Such an instance should not stay in a hash-based collection while its
 * flags change. The mask constructor only ever forces flags to false, never to true.
 */
package l.a.a.o.model;

public final class SendButtonVisibilityModel {
    public boolean companyIsFilled;
    public boolean emailIsFilled;
    public boolean emailIsValid;
    public boolean nameIsFilled;

    public SendButtonVisibilityModel() {
        // defaultsMask = 15 sets bits 1, 2, 4 and 8, so every flag starts false.
        this(false, false, false, false, 15);
    }

    /**
     * Each set bit of defaultsMask forces the matching argument to false: 1 name, 2 email filled, 4 email
     * valid, 8 company. Example: defaultsMask = 5 clears nameIsFilled and emailIsValid.
     */
    public SendButtonVisibilityModel(boolean nameIsFilled, boolean emailIsFilled, boolean emailIsValid, boolean companyIsFilled, int defaultsMask) {
        // The parameters are overwritten with their masked values before being stored, so the
        // assignments below always see the final values.
        nameIsFilled = (defaultsMask & 1) != 0 ? false : nameIsFilled;
        emailIsFilled = (defaultsMask & 2) != 0 ? false : emailIsFilled;
        emailIsValid = (defaultsMask & 4) != 0 ? false : emailIsValid;
        companyIsFilled = (defaultsMask & 8) != 0 ? false : companyIsFilled;

        this.nameIsFilled = nameIsFilled;
        this.emailIsFilled = emailIsFilled;
        this.emailIsValid = emailIsValid;
        this.companyIsFilled = companyIsFilled;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof SendButtonVisibilityModel) {
                SendButtonVisibilityModel model = (SendButtonVisibilityModel) other;
                if (nameIsFilled == model.nameIsFilled && emailIsFilled == model.emailIsFilled && emailIsValid == model.emailIsValid && companyIsFilled == model.companyIsFilled) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Each flag is a base-31 digit of 0 or 1; all true gives 29791 + 961 + 31 + 1 = 30784, and
        // each of the 16 combinations yields a distinct hash.
        int result = nameIsFilled ? 1 : 0;
        result = (result * 31) + (emailIsFilled ? 1 : 0);
        result = (result * 31) + (emailIsValid ? 1 : 0);
        result = (result * 31) + (companyIsFilled ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "SendButtonVisibilityModel(nameIsFilled=" + nameIsFilled + ", emailIsFilled=" + emailIsFilled + ", emailIsValid=" + emailIsValid + ", companyIsFilled=" + companyIsFilled + ")";
    }
}
