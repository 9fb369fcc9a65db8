/*
 * Stand-in for IAIK-JCE's iaik.asn1.structures.ChoiceOfTime (IAIK-JCE is not on Maven Central): a point in time
 * encoded as UTCTime or GeneralizedTime, whichever X.509/CMS takes for it.
 */
package iaik.asn1.structures;

import iaik.asn1.ASN1Object;

import java.util.Date;

import org.bouncycastle.asn1.cms.Time;

public class ChoiceOfTime {

    private final Date date;

    /** The current time. */
    public ChoiceOfTime() {
        this.date = new Date();
    }

    public ASN1Object toASN1Object() {
        return new ASN1Object(new Time(date));
    }
}
