/*
 * Checks TemplateType.fromValue for 0, 2 and 9, and which asset paths the agreement and policy
 * lookups return for each type.
 */
package com.example.projectcollection2.bean;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TemplateTypeTest {

    @Test
    public void valuesAndTemplatePaths() {
        assertEquals(TemplateType.OLD, TemplateType.fromValue(0));
        assertEquals(TemplateType.NEW, TemplateType.fromValue(2));
        // 9 is neither of the values checked above and yields NORMAL.
        assertEquals(TemplateType.NORMAL, TemplateType.fromValue(9));
        assertEquals("templates/agreement-template.html", TemplateType.getAgreementTemplatePath(TemplateType.NORMAL));
        assertEquals("templates/old-agreement-template.html", TemplateType.getAgreementTemplatePath(TemplateType.OLD));
        assertEquals("templates/policy-template.html", TemplateType.getPolicyTemplatePath(TemplateType.NORMAL));
        assertEquals("templates/new-policy-template.html", TemplateType.getPolicyTemplatePath(TemplateType.NEW));
    }
}
