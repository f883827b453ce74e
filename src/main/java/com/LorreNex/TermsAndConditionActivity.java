/*
 * Shows the terms and privacy summary in one of two languages. When the stored language matches
 * the German code resource, a German plain-text version is set. Every other language gets an
 * English version written as HTML and converted to styled text. Both branches write to the same
 * text view.
 */
package com.lorrenex;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.widget.TextView;

import com.LorreNex.R;
import com.LorreNex.databinding.TermsAndConditionBinding;
import com.lorrenex.custom.activities.BaseAppCompactActivity;
import com.lorrenex.utility.LocaleHelper;

/**
 * Holds no fields; all of its state is the layout and text set once in onCreate.
 */
public class TermsAndConditionActivity extends BaseAppCompactActivity
{
    /**
     * Only the layout and its text are set up here, and no other code in this activity reads or
     * changes the text after creation.
     */
    @Override
    protected void onCreate ( @Nullable Bundle savedInstanceState )
    {
        // The base class's onCreate runs first, so its setup is in place before the layout is
        // inflated.
        super.onCreate ( savedInstanceState );

        // The binding gives typed access to the layout's txtTermsOrganisemee view, and
        // setContentView also installs the layout as the screen content.
        TermsAndConditionBinding termsAndConditionBinding = DataBindingUtil.setContentView ( TermsAndConditionActivity.this , R.layout.activity_terms_condition );

        // This is an exact, case-sensitive string match against the R.string.german_code resource,
        // so a language value that differs only in case or carries a region suffix falls through
        // to the English branch. The language is read through LocaleHelper each time the screen is
        // created, so a change of language shows the next time this activity opens.
        if ( LocaleHelper.getLanguage ( TermsAndConditionActivity.this ).equals ( getString ( R.string.german_code ) ) )
        {
            // This text is set as a plain string and is not parsed as HTML: the escaped double
            // quotes show as literal quotes, each \n starts a new line, and each doubled \n leaves
            // a blank line between paragraphs. The web addresses in it stay ordinary text, and
            // this call adds no link spans to them. Edits to the wording must keep the Java
            // escapes for embedded quotes, and the English branch must be changed separately,
            // because the two versions share no source.
            termsAndConditionBinding.txtTermsOrganisemee.setText ( "\"Organisemee\" bezeichnet den vertragsgegenständlichen Dienst und/oder die Organisemee UG.\n" +
                    "\n" +
                    "Mit der Anmeldung als Nutzer bei Organisemee akzeptieren Sie die nachfolgenden Allgemeinen Geschäftsbedingungen für die Nutzung von Organisemee (im Folgenden die \"AGB\" genannt).\n" +
                    "\n" +
                    "Organisemee betreibt unter verschiedenen Top-Level-Domains (planner.example, planner-de.example etc.), unter verschiedenen Subdomains und Aliases dieser Domains sowie mittels Mobiltelefone bzw. Smartphone Applikationenn ('Apps') die Dienste von Organisemee. Alle Websites, auf denen Organisemee die Dienste von Organisemee zur Verfügung stellt werden im Folgenden insgesamt die \"Organisemee-Websites\" genannt. Alle Mobiletelefon bzw. Smartphone Apps, auf denen Organisemee die Dienste von Organisemee zur Verfügung stellt werden im Folgenden insgesamt die \"Organisemee-Apps\" genannt.\n" +
                    "\n" +
                    "Diese AGB regeln das Vertragsverhältnis zwischen dem Nutzer und Organisemee, unabhängig davon, auf welcher der Organisemee-Websites sich der Nutzer registriert oder einloggt.\n" +
                    "\n" +
                    "Der Nutzer schließt den Vertrag über die Nutzung der Dienste von Organisemee mit der Organisemee Unternehmergesellschaft (haftungsbeschränkt), Musterweg 1, 12345 Musterstadt. Weitere Kontaktdaten, die Handelsregisterdaten sowie der Name einer vertretungsberechtigten Person der Organisemee UG können dem Impressum, welches unter dem Link http://www.planner.example/de/imprint erreichbar ist, entnommen werden.\n" +
                    "\n" +
                    "Das Angebot der Dienste von Organisemee richtet sich ausschließlich an Personen über 13 Jahren.\n" +
                    "\n" +
                    "Der Nutzer kann diese AGB jederzeit, auch nach Vertragsabschluss, unter dem von jeder der Organisemee-Websites Link Nutzungsbedingungen http://www.planner.example/de/termsofuse aufrufen, ausdrucken sowie herunterladen bzw. speichern.\n" +
                    "\n" +
                    "\n" +
                    "Datenschutzbestimmungen von Organisemee\n" +
                    "\n" +
                    "Der Schutz Ihrer personenbezogenen Daten ist für Organisemee ein zentrales Anliegen.\n" +
                    "\n" +
                    "Mit diesen Datenschutzbestimmungen möchte Organisemee Sie darüber informieren, wie Organisemee Ihre personenbezogenen Daten verarbeitet.\n" +
                    "\n" +
                    "Diese Datenschutzbestimmungen können auf der Organisemee Webseite unter dem Link http://www.planner.example/en/privacypolicy jederzeit eingesehen werden." );
        }
        else
        {
            // Parsed as HTML, so the entities become quotes, umlauts and spaces. The empty &nbsp;
            // divs act as blank lines between paragraphs, and the anchors keep only their visible
            // text in the styled result.
            termsAndConditionBinding.txtTermsOrganisemee.setText ( Html.fromHtml ( "<div>&lsquo;Organisemee&rsquo; refers to the service provided subject to these General Terms and Conditions and/or Organisemee company.</div>\n" +
                    "<div>&nbsp;</div>\n" +
                    "<div>By logging on to Organisemee, users accept the General Terms and Conditions (hereinafter the &lsquo;GTC&rsquo;) for using Organisemee.</div>\n" +
                    "<div>&nbsp;</div>\n" +
                    "<div>Organisemee operates Organisemee services under various top-level domains (<a href=\"http://plannr.example/\" target=\"_blank\">plannr.example</a>,&nbsp;<a href=\"http://planner-de.example/\" target=\"_blank\">planner-de.example</a>, etc.), various sub-domains and aliases of these domains as well as several smart phone applications (apps). All websites on which Organisemee provides Organisemee Services are hereinafter referred to as &ldquo;Organisemee Websites.&rdquo; All smart phone apps on which Organisemee provides Organisemee Services are hereinafter referred to as &ldquo;Organisemee Apps&rdquo;.</div>\n" +
                    "<div>&nbsp;</div>\n" +
                    "<div>These GTC shall govern the contract relationship between the User and Organisemee, irrespective of which Organisemee Website or APP the User is registered with or logged on to.</div>\n" +
                    "<div>&nbsp;</div>\n" +
                    "<div>The User enters into this agreement on the use of Organisemee Services with Organisemee UG (haftungsbeschr&auml;nkt), Musterweg 2, 12345 Musterstadt, Germany. Additional contact information, commercial registry data, as well as the name of the authorized representative of Organisemee UG can be found under the Internet side <a href=\"http://www.planner.example/en/imprint\" target=\"_blank\">http://www.planner.example/en/imprint</a>.</div>\n" +
                    "<div>&nbsp;</div>\n" +
                    "<div>The services provided by Organisemee are intended exclusively for persons above 13 years.</div>\n" +
                    "<div>The User can read, call up, print out, download and or save these General Terms and Conditions under the Internet address&nbsp;<a href=\"http://www.planner.example/en/termsofuse\" target=\"_blank\">http://www.planner.example/en/termsofuse</a>&nbsp;at any time, even after the agreement has been closed.</div>\n" +
                    "<div>&nbsp;</div>\n" +
                    "<div>Data Protection</div>\n" +
                    "<div>&nbsp;</div>\n" +
                    "<div>The protection of your personal data is of utmost concern to Organisemee.</div>\n" +
                    "<div>&nbsp;</div>\n" +
                    "<div>In terms and conditions on data protection Organisemee would like to inform you about how Organisemee treats your personal data and how you can exchange this data with other users of Organisemee.</div>\n" +
                    "<div>&nbsp;</div>\n" +
                    "<div>These terms and conditions on data protection supplement can be found under the Internet address <a href=\"http://www.planner.example/en/privacypolicy\" target=\"_blank\">http://www.planner.example/en/privacypolicy</a>.</div>" ) );
        }
    }
}
