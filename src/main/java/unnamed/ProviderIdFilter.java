/*
 * Decides whether an integer provider code is acceptable under one of three fixed policies. The
 * policy is chosen once by the int stored at construction. isValid switches on that stored kind.
 * Kind 0 checks the code against a hard-coded list of 37 small values, kind 1 accepts only 0
 * through 4, and every other kind accepts a code only when an inner switch assigns it a
 * DataProvider constant. Three shared static instances cover kinds 0, 1 and 2, and callers may
 * build more; the only state is the final kind, so calls need no ordering and each answer depends
 * on the code alone.
 */
package unnamed;

/**
 * An implementation of {@link unnamed.IdChecker} that only allows certain provider IDs.
 */
public final class ProviderIdFilter implements IdChecker {
    /** {@link IdChecker} instance that only allows a fixed set of standard provider codes */
    public static final ProviderIdFilter standardCodes = new ProviderIdFilter(0);
    /** {@link IdChecker} instance that only allows the codes 0 to 4 */
    public static final ProviderIdFilter basicCodes = new ProviderIdFilter(1);
    /** {@link IdChecker} instance that allows all codes of a known {@link DataProvider} */
    public static final ProviderIdFilter providerCodes = new ProviderIdFilter(2);

    /**
     * Selects the policy that isValid applies. The values 0 and 1 pick the two short lists, and
     * any other value, including 2, a negative number or 99, picks the provider lookup. It is
     * public and final, so callers can read the mode but can never change it after construction;
     * that is what lets the three static instances be shared by any number of callers.
     */
    public final int kind;

    /**
     * Create {@link unnamed.IdChecker} that only allows certain provider IDs.
     * @param kindOfIdFilter 0, 1 or any other value.
     *                       0 means the filter will only allow a fixed set of standard provider codes.
     *                       1 means the filter will only allow the codes 0 to 4.
     *                       Any other value means the filter will allow every code of a known {@link DataProvider}.
     */
    public ProviderIdFilter(final int kindOfIdFilter) {
        // No range check is done here: every int is accepted and stored as is. For example, new
        // ProviderIdFilter(-5) behaves exactly like providerCodes, because isValid sends any kind
        // other than 0 and 1 to its default branch.
        kind = kindOfIdFilter;
    }

    /**
     * Implements the IdChecker method; the annotation makes the compiler reject this method if its
     * signature stops matching the interface. The result depends only on kind and code and nothing
     * is written, so repeated calls with the same code always give the same answer.
     */
    @Override
    public final boolean isValid(final int code) {
        // Outer dispatch on the stored mode. Each of the three branches ends in a return, so none
        // can fall through into the next and no break is needed. Every call therefore produces
        // exactly one boolean, with no explicit throw on any path.
        switch (kind) {
            // Kind 0 is an explicit allow-list of 37 codes written in hex. Worked example: code 9
            // reaches case 0x0009 and returns true, while code 8 matches no label, leaves the
            // inner switch and returns false. 0x0008 is the one value between 0 and 12 that this
            // list leaves out.
            case 0:
                // The inner switch has no default branch, so an unmatched code simply leaves the
                // switch and reaches the return false after it. The labels are distinct constants,
                // so their order does not matter, and a label that repeated an existing value
                // would not compile.
                switch (code) {
                    // standard provider code
                    case 0x0000:
                    // Every label in this list shares the single return true below it. A label
                    // with no statement of its own falls through to the next, so matching 0x0001
                    // runs straight down past all the following labels to that return.
                    case 0x0001:
                    case 0x0002:
                    case 0x0003:
                    // Codes 0 through 4 are exactly the codes that kind 1 accepts, so any code
                    // kind 1 accepts is also accepted by kind 0. The reverse does not hold: 5
                    // passes kind 0 but fails kind 1.
                    case 0x0004:
                    // 0x0005 to 0x0007 close the first run, so 0 to 7 gives eight accepted codes
                    // in a row before 8 is skipped.
                    case 0x0005:
                    case 0x0006:
                    case 0x0007:
                    // A second run, 0x0009 to 0x000C (9 to 12), admits four more codes. With the
                    // first run, twelve of the thirteen values 0 to 12 pass, and every value from
                    // 13 up to 80 is rejected.
                    case 0x0009:
                    case 0x000A:
                    case 0x000B:
                    case 0x000C:
                    // Third run, 0x0051 to 0x0055, which is decimal 81 to 85. Its neighbours 80
                    // and 86 are rejected, so boundary tests for this run should use those two
                    // values.
                    case 0x0051:
                    case 0x0052:
                    case 0x0053:
                    case 0x0054:
                    case 0x0055:
                    // Fourth run, 0x00A3 to 0x00A9, which is decimal 163 to 169, seven codes. 162
                    // is rejected, but 161 is accepted through its own label further down, since
                    // labels may appear in any order.
                    case 0x00A3:
                    case 0x00A4:
                    case 0x00A5:
                    case 0x00A6:
                    case 0x00A7:
                    case 0x00A8:
                    case 0x00A9:
                    // 0x00D3 to 0x00D5 are 211 to 213. Together with 209, 215 and 216 listed
                    // below, every value from 209 to 216 is accepted except 210 and 214.
                    case 0x00D3:
                    case 0x00D4:
                    case 0x00D5:
                    // From here on the labels are single values, with their decimal form in a
                    // trailing comment. Only the hex literal takes part in matching, so if a label
                    // is edited its trailing comment has to be updated by hand to stay correct.
                    case 0xd1: // 209
                    case 0xa1: // 161
                    // 129 stands alone: both 128 and 130 are rejected.
                    case 0x81: // 129
                    // 2705 is the only accepted value between 1298 and 20753.
                    case 0x0A91: // 2705
                    // 20753 and 20769, which are 16 apart, are the two largest accepted values.
                    // For kind 0, every code above 20769 and every negative code returns false.
                    case 0x5111: // 20753
                    case 0x5121: // 20769
                    // 215 and 216 are listed after much larger values; their place in the list has
                    // no effect on matching.
                    case 0xd7: // 215
                    case 0xd8: // 216
                    // 1297 and 1298 form the last pair in the list; 1296 and 1299 are both
                    // rejected.
                    case 0x511: // 1297
                    case 0x512: // 1298
                        // Only the first matching label matters; execution then runs down past the
                        // remaining labels to this return without making any further comparison.
                        return true;
                }
                // The kind 0 result for every code that matched no label, for example 8, 210, 1000
                // or -1. Without this return, control would continue into the case 1 label below
                // and evaluate its comparison instead.
                return false;

            // Kind 1 accepts exactly 0 to 4 inclusive; code 5 and every negative code return
            // false.
            case 1:
                // The five equality tests joined by || stop at the first one that holds, so code 0
                // is decided after one comparison and code 4 after five. The accepted set is the
                // same as that of code >= 0 && code <= 4.
                return code == 0x0000 || code == 0x0001 || code == 0x0002 || code == 0x0003 || code == 0x0004;

            // Every kind except 0 and 1 ends up here, including 2 (providerCodes) and any other
            // int passed to the constructor. A code counts as a match when the switch below
            // assigns it a DataProvider constant; unlisted codes reach the inner default, get
            // null, and so return false.
            default:
                // the code is valid when it names a known data provider
                final DataProvider dataProvider;
                // The local is final and unassigned before this switch, so Java's
                // definite-assignment rules require every path to assign it exactly once. A
                // missing break would let one case fall into the next and assign it a second time,
                // which does not compile. Removing the default assignment would leave the read at
                // the end unassigned, which is also a compile error. The labels are not in numeric
                // order, and matching does not depend on their order.
                switch (code) {
                    // Code 0 is the only value accepted by all three kinds. Codes 1 to 4 pass
                    // kinds 0 and 1 but reach the inner default here and return false. Worked
                    // example: providerCodes.isValid(3) gives false, while basicCodes.isValid(3)
                    // gives true.
                    case 0:
                        dataProvider = DataProvider.PROVIDER_ANY;
                        break;
                    // Start of the longest unbroken run, 4416 through 4611, which is 4611 - 4416 +
                    // 1 = 196 codes with one label each. The codes 4412 to 4415, which lie between
                    // the 4400..4411 run lower in this switch and this one, match nothing and
                    // return false.
                    case 4416:
                        dataProvider = DataProvider.PROVIDER_CENTRAL_EUROPEAN_DATA_AGENCY;
                        break;
                    case 4417:
                        dataProvider = DataProvider.PROVIDER_ANASAT;
                        break;
                    case 4418:
                        dataProvider = DataProvider.PROVIDER_MINED_POSTCODES;
                        break;
                    case 4419:
                        dataProvider = DataProvider.PROVIDER_DMAPAS;
                        break;
                    case 4420:
                        dataProvider = DataProvider.PROVIDER_COMMON_LOCALE_DATA_REPOSITORY;
                        break;
                    case 4421:
                        dataProvider = DataProvider.PROVIDER_CH_SBB;
                        break;
                    case 4422:
                        dataProvider = DataProvider.PROVIDER_SKENERGY;
                        break;
                    case 4423:
                        dataProvider = DataProvider.PROVIDER_GBRMPA;
                        break;
                    // Worked trace: isValid(4424) on providerCodes sees kind 2, takes the outer
                    // default, matches here, assigns, breaks and counts as a match. The same code
                    // on standardCodes returns false, because 4424 is not among kind 0's 37
                    // labels.
                    case 4424:
                        dataProvider = DataProvider.PROVIDER_KOREA_POST;
                        break;
                    case 4425:
                        dataProvider = DataProvider.PROVIDER_CN_AUTONAVI;
                        break;
                    case 4426:
                        dataProvider = DataProvider.PROVIDER_MINED_POI;
                        break;
                    case 4427:
                        dataProvider = DataProvider.PROVIDER_ML_INFOMAP;
                        break;
                    case 4428:
                        dataProvider = DataProvider.PROVIDER_SNOOPER;
                        break;
                    case 4429:
                        dataProvider = DataProvider.PROVIDER_GEOSISTEMAS;
                        break;
                    case 4430:
                        dataProvider = DataProvider.PROVIDER_AFRIGIS;
                        break;
                    case 4431:
                        dataProvider = DataProvider.PROVIDER_TRANSNAVICOM;
                        break;
                    case 4432:
                        dataProvider = DataProvider.PROVIDER_EASYCONNECT;
                        break;
                    // Java case labels cannot express ranges, so this run is accepted only because
                    // each of its values has its own label. Deleting one label from the middle,
                    // say 4433, would turn that single value into a gap that returns false while
                    // its neighbours still pass.
                    case 4433:
                        dataProvider = DataProvider.PROVIDER_LANTMATERIET;
                        break;
                    case 4434:
                        dataProvider = DataProvider.PROVIDER_LOGICA;
                        break;
                    case 4435:
                        dataProvider = DataProvider.PROVIDER_MAPKING;
                        break;
                    case 4436:
                        dataProvider = DataProvider.PROVIDER_DIANPING;
                        break;
                    case 4437:
                        dataProvider = DataProvider.PROVIDER_GEONAV;
                        break;
                    case 4438:
                        dataProvider = DataProvider.PROVIDER_HEIBONSHA;
                        break;
                    case 4439:
                        dataProvider = DataProvider.PROVIDER_DEUTSCHE_TELEKOM;
                        break;
                    case 4440:
                        dataProvider = DataProvider.PROVIDER_LINGUISTIC_DATA_CONSORTIUM;
                        break;
                    // To accept a new code, add a label with its own assignment and break. The
                    // compiler rejects a label equal to one already present anywhere in this
                    // switch, even one far away, such as those in the 4613..4701 run placed much
                    // lower.
                    case 4441:
                        dataProvider = DataProvider.PROVIDER_ACXIOM;
                        break;
                    case 4442:
                        dataProvider = DataProvider.PROVIDER_DUN_AND_BRADSTREET;
                        break;
                    case 4443:
                        dataProvider = DataProvider.PROVIDER_FEDERAL_AVIATION_ADMINISTRATION;
                        break;
                    case 4444:
                        dataProvider = DataProvider.PROVIDER_INFOUSA;
                        break;
                    case 4445:
                        dataProvider = DataProvider.PROVIDER_THOMSON_LOCAL;
                        break;
                    case 4446:
                        dataProvider = DataProvider.PROVIDER_TELEFONICA_PUBLICIDAD_E_INFORMACION;
                        break;
                    case 4447:
                        dataProvider = DataProvider.PROVIDER_WIKIPEDIA;
                        break;
                    case 4448:
                        dataProvider = DataProvider.PROVIDER_INFOBEL;
                        break;
                    case 4449:
                        dataProvider = DataProvider.PROVIDER_MX_GOVERNMENT;
                        break;
                    // new ProviderIdFilter(7).isValid(4450) is a match, exactly as it is for
                    // providerCodes, because kind 7 is neither 0 nor 1 and so shares this branch.
                    case 4450:
                        dataProvider = DataProvider.PROVIDER_TELEGATE;
                        break;
                    case 4451:
                        dataProvider = DataProvider.PROVIDER_TELELISTAS;
                        break;
                    case 4452:
                        dataProvider = DataProvider.PROVIDER_MAPCITY;
                        break;
                    case 4453:
                        dataProvider = DataProvider.PROVIDER_EXPLAINER_DC;
                        break;
                    case 4454:
                        dataProvider = DataProvider.PROVIDER_DAIKEI;
                        break;
                    case 4455:
                        dataProvider = DataProvider.PROVIDER_NL_CHAMBER_OF_COMMERCE;
                        break;
                    case 4456:
                        dataProvider = DataProvider.PROVIDER_KOREA_INFO_SERVICE;
                        break;
                    case 4457:
                        dataProvider = DataProvider.PROVIDER_WIKITRAVEL;
                        break;
                    case 4458:
                        dataProvider = DataProvider.PROVIDER_FLICKR;
                        break;
                    case 4459:
                        dataProvider = DataProvider.PROVIDER_DIANCO;
                        break;
                    case 4460:
                        dataProvider = DataProvider.PROVIDER_VOLT_DELTA;
                        break;
                    // Each case here follows the same three-line shape of label, assignment and
                    // break. Keeping that shape matters because the final local forbids a second
                    // assignment through fall-through, so the compiler enforces the break.
                    case 4461:
                        dataProvider = DataProvider.PROVIDER_SG_GOVERNMENT;
                        break;
                    case 4462:
                        dataProvider = DataProvider.PROVIDER_MAPBAR;
                        break;
                    case 4463:
                        dataProvider = DataProvider.PROVIDER_LONGTU;
                        break;
                    case 4464:
                        dataProvider = DataProvider.PROVIDER_SA_GOVERNMENT;
                        break;
                    case 4465:
                        dataProvider = DataProvider.PROVIDER_PEAKLIST;
                        break;
                    case 4466:
                        dataProvider = DataProvider.PROVIDER_LOCAL_BUSINESS_CENTER;
                        break;
                    case 4467:
                        dataProvider = DataProvider.PROVIDER_LOCAL_FEED_XML;
                        break;
                    case 4468:
                        dataProvider = DataProvider.PROVIDER_WEB;
                        break;
                    case 4469:
                        dataProvider = DataProvider.PROVIDER_RAILS_TO_TRAILS;
                        break;
                    case 4470:
                        dataProvider = DataProvider.PROVIDER_INDIACOM;
                        break;
                    // For kind 1 every code in this run returns false, since none lies in 0..4.
                    // For example, basicCodes.isValid(4471) is false even though providerCodes
                    // accepts it.
                    case 4471:
                        dataProvider = DataProvider.PROVIDER_INFOMEDIA;
                        break;
                    case 4472:
                        dataProvider = DataProvider.PROVIDER_PICASA;
                        break;
                    case 4473:
                        dataProvider = DataProvider.PROVIDER_AT_GOVERNMENT;
                        break;
                    case 4474:
                        dataProvider = DataProvider.PROVIDER_NO_GOVERNMENT;
                        break;
                    case 4475:
                        dataProvider = DataProvider.PROVIDER_CH_GOVERNMENT;
                        break;
                    case 4476:
                        dataProvider = DataProvider.PROVIDER_NAVIT;
                        break;
                    case 4477:
                        dataProvider = DataProvider.PROVIDER_GEOSEARCH;
                        break;
                    case 4478:
                        dataProvider = DataProvider.PROVIDER_DE_GOVERNMENT;
                        break;
                    case 4479:
                        dataProvider = DataProvider.PROVIDER_SCHOBER_GROUP;
                        break;
                    case 4480:
                        dataProvider = DataProvider.PROVIDER_MIREO;
                        break;
                    // The codes in this run are all positive and well below the int limit; isValid
                    // takes a plain int, so a caller holding a wider or unsigned value has to
                    // narrow it first, and out-of-range values then simply match no label.
                    case 4481:
                        dataProvider = DataProvider.PROVIDER_PUBLIC_MUNICIPALITY;
                        break;
                    case 4482:
                        dataProvider = DataProvider.PROVIDER_MAPCUBE;
                        break;
                    case 4483:
                        dataProvider = DataProvider.PROVIDER_3D_REALITYMAPS;
                        break;
                    case 4484:
                        dataProvider = DataProvider.PROVIDER_DEUTSCHES_ZENTRUM_FUR_LUFT_UND_RAUMFAHRT;
                        break;
                    case 4485:
                        dataProvider = DataProvider.PROVIDER_3D_CITIES_SOCIEDADE_ANONIMA;
                        break;
                    case 4486:
                        dataProvider = DataProvider.PROVIDER_DISNEY;
                        break;
                    case 4487:
                        dataProvider = DataProvider.PROVIDER_CYBERCITY;
                        break;
                    case 4488:
                        dataProvider = DataProvider.PROVIDER_PRECISION_LIGHTWORKS_MODELWORKS;
                        break;
                    case 4489:
                        dataProvider = DataProvider.PROVIDER_VIRTUAL_HUNGARY_LIMITED;
                        break;
                    case 4490:
                        dataProvider = DataProvider.PROVIDER_VIRTUEL_CITY;
                        break;
                    // Worked boundary: 4491 - 4416 = 75, so this is the 76th code of the run. Its
                    // neighbours 4490 and 4492 both have their own labels above and below, as does
                    // every value in 4416..4611.
                    case 4491:
                        dataProvider = DataProvider.PROVIDER_SCREAMPOINT_INTERNATIONAL;
                        break;
                    case 4492:
                        dataProvider = DataProvider.PROVIDER_AGENTSCHAP_VOOR_GEOGRAFISCHE_INFORMATIE_VLAANDEREN;
                        break;
                    case 4493:
                        dataProvider = DataProvider.PROVIDER_FR_GOVERNMENT;
                        break;
                    case 4494:
                        dataProvider = DataProvider.PROVIDER_DIADIEM;
                        break;
                    case 4495:
                        dataProvider = DataProvider.PROVIDER_THE_WEATHER_CHANNEL;
                        break;
                    case 4496:
                        dataProvider = DataProvider.PROVIDER_COWI;
                        break;
                    case 4497:
                        dataProvider = DataProvider.PROVIDER_FALKPLAN_ANDES;
                        break;
                    case 4498:
                        dataProvider = DataProvider.PROVIDER_NL_GOVERNMENT;
                        break;
                    case 4499:
                        dataProvider = DataProvider.PROVIDER_DIGITAL_MAP_PRODUCTS;
                        break;
                    case 4500:
                        dataProvider = DataProvider.PROVIDER_SILICE_DIGITAL;
                        break;
                    // The assigned constant is only compared with null at the end, so the specific
                    // constant chosen for a label never affects the boolean result, as long as the
                    // constant is non-null.
                    case 4501:
                        dataProvider = DataProvider.PROVIDER_TYDAC;
                        break;
                    case 4502:
                        dataProvider = DataProvider.PROVIDER_ALBRECHT_GOLF;
                        break;
                    case 4503:
                        dataProvider = DataProvider.PROVIDER_HEALTH_CH;
                        break;
                    case 4504:
                        dataProvider = DataProvider.PROVIDER_VISITDENMARK;
                        break;
                    case 4505:
                        dataProvider = DataProvider.PROVIDER_FLYHERE;
                        break;
                    case 4506:
                        dataProvider = DataProvider.PROVIDER_DIGITAL_DATA_SERVICES;
                        break;
                    case 4507:
                        dataProvider = DataProvider.PROVIDER_MECOMO;
                        break;
                    case 4508:
                        dataProvider = DataProvider.PROVIDER_ZA_GOVERNMENT;
                        break;
                    case 4509:
                        dataProvider = DataProvider.PROVIDER_SENSIS;
                        break;
                    case 4510:
                        dataProvider = DataProvider.PROVIDER_JJCONNECT;
                        break;
                    // Kind 0 and kind 2 share no code in this run: kind 0 accepts nothing between
                    // 2706 and 20752, and this run lies entirely within that interval.
                    case 4511:
                        dataProvider = DataProvider.PROVIDER_OPPLYSNINGEN;
                        break;
                    case 4512:
                        dataProvider = DataProvider.PROVIDER_TELLUS;
                        break;
                    case 4513:
                        dataProvider = DataProvider.PROVIDER_IQONIA;
                        break;
                    case 4514:
                        dataProvider = DataProvider.PROVIDER_BE_GOVERNMENT;
                        break;
                    case 4515:
                        dataProvider = DataProvider.PROVIDER_YELLOWMAP_AG;
                        break;
                    case 4516:
                        dataProvider = DataProvider.PROVIDER_STIFTUNG_GESUNDHEIT;
                        break;
                    case 4517:
                        dataProvider = DataProvider.PROVIDER_GIATA;
                        break;
                    case 4518:
                        dataProvider = DataProvider.PROVIDER_SANPARKS;
                        break;
                    case 4519:
                        dataProvider = DataProvider.PROVIDER_CENTRE_DINFORMATIQUE_POUR_LA_REGION_BRUXELLOISE;
                        break;
                    case 4520:
                        dataProvider = DataProvider.PROVIDER_INFOPORTUGAL;
                        break;
                    // Each call makes one pass through the switch and then returns; nothing is
                    // cached between calls, so two filters of the same kind answer identically for
                    // 4521 or any other code.
                    case 4521:
                        dataProvider = DataProvider.PROVIDER_NEGOCIOS_DE_TELECOMUNICACOES_E_SISTEMAS_DE_INFORMACAO;
                        break;
                    case 4522:
                        dataProvider = DataProvider.PROVIDER_COLLINS_BARTHOLOMEW;
                        break;
                    case 4523:
                        dataProvider = DataProvider.PROVIDER_PROTECT_PLANET_OCEAN;
                        break;
                    case 4524:
                        dataProvider = DataProvider.PROVIDER_KARTTAKESKUS;
                        break;
                    case 4525:
                        dataProvider = DataProvider.PROVIDER_FI_GOVERNMENT;
                        break;
                    case 4526:
                        dataProvider = DataProvider.PROVIDER_GB_GOVERNMENT;
                        break;
                    case 4527:
                        dataProvider = DataProvider.PROVIDER_EPSILON;
                        break;
                    case 4528:
                        dataProvider = DataProvider.PROVIDER_PARTNER_FRONT_END;
                        break;
                    case 4529:
                        dataProvider = DataProvider.PROVIDER_CARTESIA;
                        break;
                    case 4530:
                        dataProvider = DataProvider.PROVIDER_SE_GOVERNMENT;
                        break;
                    // Inside this run, any value v with 4416 <= v <= 4611 is a match. For example,
                    // 4531 lies between those bounds and so matches here.
                    case 4531:
                        dataProvider = DataProvider.PROVIDER_IE_GOVERNMENT;
                        break;
                    case 4532:
                        dataProvider = DataProvider.PROVIDER_LU_GOVERNMENT;
                        break;
                    case 4533:
                        dataProvider = DataProvider.PROVIDER_MAPFLOW;
                        break;
                    case 4534:
                        dataProvider = DataProvider.PROVIDER_TKARTOR;
                        break;
                    case 4535:
                        dataProvider = DataProvider.PROVIDER_JUMPSTART;
                        break;
                    case 4536:
                        dataProvider = DataProvider.PROVIDER_EPTISA;
                        break;
                    case 4537:
                        dataProvider = DataProvider.PROVIDER_MC_GOVERNMENT;
                        break;
                    case 4538:
                        dataProvider = DataProvider.PROVIDER_MONOLIT;
                        break;
                    case 4539:
                        dataProvider = DataProvider.PROVIDER_ENVIRONMENTAL_SYSTEMS_RESEARCH_INSTITUTE;
                        break;
                    case 4540:
                        dataProvider = DataProvider.PROVIDER_MODIS;
                        break;
                    // A negative code never reaches any label in this switch, since every label is
                    // zero or positive; isValid(-4541) falls to the inner default and returns
                    // false.
                    case 4541:
                        dataProvider = DataProvider.PROVIDER_GEOX;
                        break;
                    case 4542:
                        dataProvider = DataProvider.PROVIDER_GEODIRECTORY;
                        break;
                    case 4543:
                        dataProvider = DataProvider.PROVIDER_GEOPLAN;
                        break;
                    case 4544:
                        dataProvider = DataProvider.PROVIDER_INFODIREKT;
                        break;
                    case 4545:
                        dataProvider = DataProvider.PROVIDER_GEOGLOBAL;
                        break;
                    case 4546:
                        dataProvider = DataProvider.PROVIDER_DEUTSCHE_POST;
                        break;
                    case 4547:
                        dataProvider = DataProvider.PROVIDER_TRACASA;
                        break;
                    case 4548:
                        dataProvider = DataProvider.PROVIDER_CORREOS;
                        break;
                    case 4549:
                        dataProvider = DataProvider.PROVIDER_ES_GOVERNMENT;
                        break;
                    case 4550:
                        dataProvider = DataProvider.PROVIDER_EDIMAP;
                        break;
                    // This label and its neighbours are plain decimal ints, unlike the hex labels
                    // of kind 0, but Java compares the values themselves, so the notation has no
                    // effect on matching.
                    case 4551:
                        dataProvider = DataProvider.PROVIDER_VERIZON;
                        break;
                    case 4552:
                        dataProvider = DataProvider.PROVIDER_NATIONAL_GEOGRAPHIC_MAPS;
                        break;
                    case 4553:
                        dataProvider = DataProvider.PROVIDER_PROMAPS;
                        break;
                    case 4554:
                        dataProvider = DataProvider.PROVIDER_CONSODATA;
                        break;
                    case 4555:
                        dataProvider = DataProvider.PROVIDER_DE_AGOSTINI;
                        break;
                    case 4556:
                        dataProvider = DataProvider.PROVIDER_FEDERPARCHI;
                        break;
                    case 4557:
                        dataProvider = DataProvider.PROVIDER_NAVIGO;
                        break;
                    case 4558:
                        dataProvider = DataProvider.PROVIDER_ITALIAMAPPE;
                        break;
                    case 4559:
                        dataProvider = DataProvider.PROVIDER_CZECOT;
                        break;
                    case 4560:
                        dataProvider = DataProvider.PROVIDER_NATURAL_EARTH;
                        break;
                    // The assignment happens before the break, so by the time control leaves the
                    // switch the local holds this constant and the null check at the end sees it.
                    case 4561:
                        dataProvider = DataProvider.PROVIDER_REGIO;
                        break;
                    case 4562:
                        dataProvider = DataProvider.PROVIDER_SHIPWRECK_CENTRAL;
                        break;
                    case 4563:
                        dataProvider = DataProvider.PROVIDER_RUTGERS_STATE_UNIVERSITY;
                        break;
                    case 4564:
                        dataProvider = DataProvider.PROVIDER_TWINICE;
                        break;
                    case 4565:
                        dataProvider = DataProvider.PROVIDER_NORTHERN_IRELAND_TOURIST_BOARD;
                        break;
                    case 4566:
                        dataProvider = DataProvider.PROVIDER_INFOGROUP;
                        break;
                    case 4567:
                        dataProvider = DataProvider.PROVIDER_TNET;
                        break;
                    case 4568:
                        dataProvider = DataProvider.PROVIDER_CTT_CORREIOS_DE_PORTUGAL;
                        break;
                    case 4569:
                        dataProvider = DataProvider.PROVIDER_EUROPARC;
                        break;
                    case 4570:
                        dataProvider = DataProvider.PROVIDER_IUPPITER;
                        break;
                    // Removing a label such as this one would silently change the result for that
                    // single code from true to false, with no compile error, because the inner
                    // default still assigns null on every unmatched path.
                    case 4571:
                        dataProvider = DataProvider.PROVIDER_MICHAEL_BAUER_INTERNATIONAL;
                        break;
                    case 4572:
                        dataProvider = DataProvider.PROVIDER_LEPTON;
                        break;
                    case 4573:
                        dataProvider = DataProvider.PROVIDER_MAPPOINT;
                        break;
                    case 4574:
                        dataProvider = DataProvider.PROVIDER_GEODATA;
                        break;
                    case 4575:
                        dataProvider = DataProvider.PROVIDER_RU_GOVERNMENT;
                        break;
                    case 4576:
                        dataProvider = DataProvider.PROVIDER_BR_GOVERNMENT;
                        break;
                    case 4577:
                        dataProvider = DataProvider.PROVIDER_AZAVEA;
                        break;
                    case 4578:
                        dataProvider = DataProvider.PROVIDER_NORTHSTAR;
                        break;
                    case 4579:
                        dataProvider = DataProvider.PROVIDER_COMMEDI;
                        break;
                    case 4580:
                        dataProvider = DataProvider.PROVIDER_NEXUS_GEOGRAFICS;
                        break;
                    // Worked example for a custom kind: new
                    // ProviderIdFilter(Integer.MIN_VALUE).isValid(4581) is true, since the outer
                    // switch compares kind only against 0 and 1.
                    case 4581:
                        dataProvider = DataProvider.PROVIDER_INFOERA;
                        break;
                    case 4582:
                        dataProvider = DataProvider.PROVIDER_AD_GOVERNMENT;
                        break;
                    case 4583:
                        dataProvider = DataProvider.PROVIDER_MAXXIMA;
                        break;
                    case 4584:
                        dataProvider = DataProvider.PROVIDER_SI_GOVERNMENT;
                        break;
                    case 4585:
                        dataProvider = DataProvider.PROVIDER_TRANSPORT_HI_TECH_CONSULTANTS;
                        break;
                    case 4586:
                        dataProvider = DataProvider.PROVIDER_L1_TECHNOLOGIES;
                        break;
                    case 4587:
                        dataProvider = DataProvider.PROVIDER_TELEMEDIA;
                        break;
                    case 4588:
                        dataProvider = DataProvider.PROVIDER_CDCOM_PROGOROD;
                        break;
                    case 4589:
                        dataProvider = DataProvider.PROVIDER_MIT_CITYGUIDE;
                        break;
                    case 4590:
                        dataProvider = DataProvider.PROVIDER_SUNCART;
                        break;
                    // The run continues without a gap through here: 4590, 4591 and 4592 each have
                    // a label, and so does every code up to 4611.
                    case 4591:
                        dataProvider = DataProvider.PROVIDER_MICROMAPPER;
                        break;
                    case 4592:
                        dataProvider = DataProvider.PROVIDER_RICHI;
                        break;
                    case 4593:
                        dataProvider = DataProvider.PROVIDER_FORUM44;
                        break;
                    case 4594:
                        dataProvider = DataProvider.PROVIDER_SEAT;
                        break;
                    case 4595:
                        dataProvider = DataProvider.PROVIDER_VALASSIS;
                        break;
                    case 4596:
                        dataProvider = DataProvider.PROVIDER_NAVICOM;
                        break;
                    case 4597:
                        dataProvider = DataProvider.PROVIDER_COLTRACK;
                        break;
                    case 4598:
                        dataProvider = DataProvider.PROVIDER_PSMA_AUSTRALIA;
                        break;
                    case 4599:
                        dataProvider = DataProvider.PROVIDER_PT_DUTA_ASTAKONA_GIRINDA;
                        break;
                    case 4600:
                        dataProvider = DataProvider.PROVIDER_CA_GOVERNMENT;
                        break;
                    // The same code gives different answers per instance: standardCodes and
                    // basicCodes both reject 4601, while providerCodes accepts it.
                    case 4601:
                        dataProvider = DataProvider.PROVIDER_TOCTOC;
                        break;
                    case 4602:
                        dataProvider = DataProvider.PROVIDER_RMSI;
                        break;
                    case 4603:
                        dataProvider = DataProvider.PROVIDER_TRUE_TECHNOLOGY;
                        break;
                    case 4604:
                        dataProvider = DataProvider.PROVIDER_INCREMENT_P_CORPORATION;
                        break;
                    case 4605:
                        dataProvider = DataProvider.PROVIDER_GOJAVAS;
                        break;
                    case 4606:
                        dataProvider = DataProvider.PROVIDER_GEOINFORMATION_GROUP;
                        break;
                    case 4607:
                        dataProvider = DataProvider.PROVIDER_CYBERSOFT;
                        break;
                    case 4608:
                        dataProvider = DataProvider.PROVIDER_TSENTR_EFFEKTIVNYKH_TEKHNOLOGIY;
                        break;
                    case 4609:
                        dataProvider = DataProvider.PROVIDER_EE_GOVERNMENT;
                        break;
                    case 4610:
                        dataProvider = DataProvider.PROVIDER_GASBUDDY;
                        break;
                    // Last code of the 196-code run. 4612 has no label anywhere in this switch and
                    // returns false, while 4613 starts the next run much lower down, so the two
                    // runs are separated by that single value.
                    case 4611:
                        dataProvider = DataProvider.PROVIDER_DK_GOVERNMENT;
                        break;
                    // Start of sparse five-digit labels. Several of them sit far apart, for
                    // example 71105 and then 71377, so a value such as 71106 returns false even
                    // though a nearby value is accepted.
                    case 71105:
                        dataProvider = DataProvider.PROVIDER_INFOUSA_NIXIE;
                        break;
                    case 71377:
                        dataProvider = DataProvider.PROVIDER_SG_LAND_TRANSPORT_AUTHORITY;
                        break;
                    case 71425:
                        dataProvider = DataProvider.PROVIDER_SA_SAUDI_POST;
                        break;
                    case 72129:
                        dataProvider = DataProvider.PROVIDER_ZA_RURAL_DEVELOPMENT_LAND_REFORM;
                        break;
                    // 72481 and 72482 form a pair, whereas 72483 to 72496 are rejected and 72497
                    // follows on its own.
                    case 72481:
                        dataProvider = DataProvider.PROVIDER_SE_TRAFIKVERKET;
                        break;
                    case 72482:
                        dataProvider = DataProvider.PROVIDER_SE_NATURVARDSVERKET;
                        break;
                    case 72497:
                        dataProvider = DataProvider.PROVIDER_IE_ORDNANCE_SURVEY_IRELAND;
                        break;
                    case 72513:
                        dataProvider = DataProvider.PROVIDER_LU_P_AND_T_LUXEMBOURG;
                        break;
                    case 72514:
                        dataProvider = DataProvider.PROVIDER_LU_ADMINISTRATION_DU_CADASTRE_ET_DE_LA_TOPOGRAPHIE;
                        break;
                    case 72515:
                        dataProvider = DataProvider.PROVIDER_LU_NATIONAL_TOURIST_OFFICE;
                        break;
                    case 72593:
                        dataProvider = DataProvider.PROVIDER_MC_PRINCIPAUTE_DE_MONACO;
                        break;
                    case 72785:
                        dataProvider = DataProvider.PROVIDER_ES_CENTRO_NACIONAL_DE_INFORMACION_GEOGRAFICA;
                        break;
                    case 73201:
                        dataProvider = DataProvider.PROVIDER_RU_FNS_KLADR;
                        break;
                    // A run of six, 73217 to 73222; 73216 and 73223 are rejected.
                    case 73217:
                        dataProvider = DataProvider.PROVIDER_BR_INSTITUTO_BRASILEIRO_DO_MEIO_AMBIENTE_E_DOS_RECURSOS_NATURAIS_RENOVAVEIS;
                        break;
                    case 73218:
                        dataProvider = DataProvider.PROVIDER_BR_MINISTERIO_DO_MEIO_AMBIENTE;
                        break;
                    case 73219:
                        dataProvider = DataProvider.PROVIDER_BR_AGENCIA_NACIONAL_DE_AGUAS;
                        break;
                    case 73220:
                        dataProvider = DataProvider.PROVIDER_BR_INSTITUTO_BRASILEIRO_DE_GEOGRAFIA_E_ESTATISTICA;
                        break;
                    case 73221:
                        dataProvider = DataProvider.PROVIDER_BR_FUNDACAO_NACIONAL_DO_INDIO;
                        break;
                    case 73222:
                        dataProvider = DataProvider.PROVIDER_BR_DEPARTAMENTO_NACIONAL_DE_INFRAESTRUTURA_DE_TRANSPORTES;
                        break;
                    case 73313:
                        dataProvider = DataProvider.PROVIDER_AD_AREA_DE_CARTOGRAFIA;
                        break;
                    case 73345:
                        dataProvider = DataProvider.PROVIDER_SI_AGENCY_FOR_ENVIRONMENT;
                        break;
                    case 73601:
                        dataProvider = DataProvider.PROVIDER_STATISTICS_CANADA;
                        break;
                    case 73745:
                        dataProvider = DataProvider.PROVIDER_EE_MAA_AMET;
                        break;
                    case 73777:
                        dataProvider = DataProvider.PROVIDER_DK_GEODATASTYRELSEN;
                        break;
                    case 73905:
                        dataProvider = DataProvider.PROVIDER_TW_MINISTRY_OF_THE_INTERIOR_SURVEYING_AND_MAPPING_CENTER;
                        break;
                    case 74049:
                        dataProvider = DataProvider.PROVIDER_ISTITUTO_GEOGRAFICO_MILITARE;
                        break;
                    // 74353 and 74354 form a pair; the next label, 74545, is 191 further on.
                    case 74353:
                        dataProvider = DataProvider.PROVIDER_KR_MOLIT;
                        break;
                    case 74354:
                        dataProvider = DataProvider.PROVIDER_KR_MINISTRY_OF_THE_INTERIOR_AND_SAFETY;
                        break;
                    case 74545:
                        dataProvider = DataProvider.PROVIDER_JP_MINISTRY_OF_THE_ENVIRONMENT;
                        break;
                    // 74897 and 74898 are the largest five-digit labels in the switch. The next
                    // accepted value above them is 1120225, so every code from 74899 to 1120224
                    // returns false for kind 2.
                    case 74897:
                        dataProvider = DataProvider.PROVIDER_NZ_LINZ;
                        break;
                    case 74898:
                        dataProvider = DataProvider.PROVIDER_NZ_DOC;
                        break;
                    // 1120225 stands alone; 1120226 to 1120240 are rejected before the next run
                    // starts.
                    case 1120225:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_GT_BASEMAP_UPLOAD;
                        break;
                    // A run of 14, from 1120241 to 1120254 (1120254 - 1120241 + 1 = 14); 1120255
                    // is rejected.
                    case 1120241:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_ADSDB;
                        break;
                    case 1120242:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_MACHINE_TRANSLITERATION;
                        break;
                    case 1120243:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_TRAVELSEARCH;
                        break;
                    case 1120244:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_PANORAMIO;
                        break;
                    case 1120245:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_YOUTUBE;
                        break;
                    case 1120246:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_OLD;
                        break;
                    case 1120247:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_STREETVIEW;
                        break;
                    case 1120248:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_ZIPIT;
                        break;
                    case 1120249:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_OYSTER_CONNECT_ROUTES;
                        break;
                    case 1120250:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_GOLDEN;
                        break;
                    case 1120251:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_INNERSPACE;
                        break;
                    case 1120252:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_MAPSEARCH;
                        break;
                    case 1120253:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_CATEGORIES_TEAM;
                        break;
                    case 1120254:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_CROWDSENSUS;
                        break;
                    // 1123121 and 1123122 form a pair, and 1123137 follows 15 later with the
                    // values between them rejected.
                    case 1123121:
                        dataProvider = DataProvider.PROVIDER_US_GNIS;
                        break;
                    case 1123122:
                        dataProvider = DataProvider.PROVIDER_US_LANDSAT;
                        break;
                    case 1123137:
                        dataProvider = DataProvider.PROVIDER_US_NGA_GNS;
                        break;
                    // A run of 13, from 1147153 to 1147165. 1147166 to 1147168 are rejected, and
                    // then 1147169 is accepted on its own.
                    case 1147153:
                        dataProvider = DataProvider.PROVIDER_US_PUBLIC_MUNICIPALITY_WEBSTER_TEXAS;
                        break;
                    case 1147154:
                        dataProvider = DataProvider.PROVIDER_US_PUBLIC_MUNICIPALITY_AMHERST_MASSACHUSETTS;
                        break;
                    case 1147155:
                        dataProvider = DataProvider.PROVIDER_US_PUBLIC_MUNICIPALITY_BLOOMINGTON_INDIANA;
                        break;
                    case 1147156:
                        dataProvider = DataProvider.PROVIDER_US_PUBLIC_MUNICIPALITY_PASADENA_CALIFORNIA;
                        break;
                    case 1147157:
                        dataProvider = DataProvider.PROVIDER_US_PUBLIC_MUNICIPALITY_CHULA_VISTA_CALIFORNIA;
                        break;
                    case 1147158:
                        dataProvider = DataProvider.PROVIDER_US_PUBLIC_MUNICIPALITY_TEMPE_ARIZONA;
                        break;
                    case 1147159:
                        dataProvider = DataProvider.PROVIDER_US_PUBLIC_MUNICIPALITY_COLUMBUS_OHIO;
                        break;
                    case 1147160:
                        dataProvider = DataProvider.PROVIDER_US_PUBLIC_MUNICIPALITY_PORTAGE_MICHIGAN;
                        break;
                    case 1147161:
                        dataProvider = DataProvider.PROVIDER_US_PUBLIC_MUNICIPALITY_GEORGETOWN_KENTUCKY;
                        break;
                    case 1147162:
                        dataProvider = DataProvider.PROVIDER_US_PUBLIC_MUNICIPALITY_GREENVILLE_SOUTH_CAROLINA;
                        break;
                    case 1147163:
                        dataProvider = DataProvider.PROVIDER_US_PUBLIC_MUNICIPALITY_NASHVILLE_TENNESSEE;
                        break;
                    case 1147164:
                        dataProvider = DataProvider.PROVIDER_US_PUBLIC_MUNICIPALITY_WASHINGTON_DISTRICT_OF_COLUMBIA;
                        break;
                    case 1147165:
                        dataProvider = DataProvider.PROVIDER_US_PUBLIC_MUNICIPALITY_BOULDER_COLORADO;
                        break;
                    // This single label sits just after the 13-code run, and the next label,
                    // 1147185, is 16 further on.
                    case 1147169:
                        dataProvider = DataProvider.PROVIDER_NZ_PUBLIC_MUNICIPALITY_ENVIRONMENT_BAY;
                        break;
                    case 1147185:
                        dataProvider = DataProvider.PROVIDER_PL_PUBLIC_MUNICIPALITY_BIELSKO_BIALA;
                        break;
                    // A run of three, from 1147201 to 1147203.
                    case 1147201:
                        dataProvider = DataProvider.PROVIDER_DE_PUBLIC_MUNICIPALITY_FRANKFURT;
                        break;
                    case 1147202:
                        dataProvider = DataProvider.PROVIDER_DE_PUBLIC_MUNICIPALITY_HAMBURG;
                        break;
                    case 1147203:
                        dataProvider = DataProvider.PROVIDER_DE_PUBLIC_MUNICIPALITY_KARLSRUHE;
                        break;
                    case 1147217:
                        dataProvider = DataProvider.PROVIDER_PT_PUBLIC_MUNICIPALITY_SANTA_CRUZ;
                        break;
                    case 1147233:
                        dataProvider = DataProvider.PROVIDER_AT_PUBLIC_MUNICIPALITY_KLAGENFURT;
                        break;
                    case 1147234:
                        dataProvider = DataProvider.PROVIDER_AT_PUBLIC_MUNICIPALITY_LINZ;
                        break;
                    // A run of six, from 1147249 to 1147254; 1147255 to 1147264 are rejected
                    // before 1147265.
                    case 1147249:
                        dataProvider = DataProvider.PROVIDER_ES_PUBLIC_MUNICIPALITY_AZKOITIA;
                        break;
                    case 1147250:
                        dataProvider = DataProvider.PROVIDER_ES_PUBLIC_MUNICIPALITY_BEASAIN;
                        break;
                    case 1147251:
                        dataProvider = DataProvider.PROVIDER_ES_PUBLIC_MUNICIPALITY_GIRONA;
                        break;
                    case 1147252:
                        dataProvider = DataProvider.PROVIDER_ES_PUBLIC_MUNICIPALITY_SAN_SEBASTIAN;
                        break;
                    case 1147253:
                        dataProvider = DataProvider.PROVIDER_ES_PUBLIC_MUNICIPALITY_CATALUNYA;
                        break;
                    case 1147254:
                        dataProvider = DataProvider.PROVIDER_ES_PUBLIC_MUNICIPALITY_HONDARRIBIA;
                        break;
                    case 1147265:
                        dataProvider = DataProvider.PROVIDER_AU_PUBLIC_MUNICIPALITY_LAUNCESTON_TASMANIA;
                        break;
                    case 1147281:
                        dataProvider = DataProvider.PROVIDER_IS_PUBLIC_MUNICIPALITY_REYKJAVIK;
                        break;
                    case 1147297:
                        dataProvider = DataProvider.PROVIDER_NL_PUBLIC_MUNICIPALITY_AMELSTEVEEN;
                        break;
                    case 1147313:
                        dataProvider = DataProvider.PROVIDER_BE_PUBLIC_MUNICIPALITY_ANTWERPEN;
                        break;
                    // Another run of six, from 1147329 to 1147334, followed by a single label at
                    // 1147345.
                    case 1147329:
                        dataProvider = DataProvider.PROVIDER_CA_PUBLIC_MUNICIPALITY_FREDERICTON_NEW_BRUNSWICK;
                        break;
                    case 1147330:
                        dataProvider = DataProvider.PROVIDER_CA_PUBLIC_MUNICIPALITY_KAMLOOPS_BRITISH_COLUMBIA;
                        break;
                    case 1147331:
                        dataProvider = DataProvider.PROVIDER_CA_PUBLIC_MUNICIPALITY_NANAIMO_BRITISH_COLUMBIA;
                        break;
                    case 1147332:
                        dataProvider = DataProvider.PROVIDER_CA_PUBLIC_MUNICIPALITY_BANFF_ALBERTA;
                        break;
                    case 1147333:
                        dataProvider = DataProvider.PROVIDER_CA_PUBLIC_MUNICIPALITY_CALGARY_ALBERTA;
                        break;
                    case 1147334:
                        dataProvider = DataProvider.PROVIDER_CA_PUBLIC_MUNICIPALITY_TORONTO_ONTARIO;
                        break;
                    case 1147345:
                        dataProvider = DataProvider.PROVIDER_SE_PUBLIC_MUNICIPALITY_UMEA;
                        break;
                    case 1147361:
                        dataProvider = DataProvider.PROVIDER_UA_PUBLIC_MUNICIPALITY_KHARKIV;
                        break;
                    // The last seven-digit run is four codes, from 1147377 to 1147380. Above
                    // 1147380 nothing is accepted until 17923953.
                    case 1147377:
                        dataProvider = DataProvider.PROVIDER_OTHER_PUBLIC_MUNICIPALITY;
                        break;
                    case 1147378:
                        dataProvider = DataProvider.PROVIDER_FR_PUBLIC_MUNICIPALITY;
                        break;
                    case 1147379:
                        dataProvider = DataProvider.PROVIDER_SG_PUBLIC_MUNICIPALITY;
                        break;
                    case 1147380:
                        dataProvider = DataProvider.PROVIDER_BR_PUBLIC_MUNICIPALITY;
                        break;
                    // The first eight-digit label stands alone. The next, 17924081, is 128 higher,
                    // so the 127 values in between return false.
                    case 17923953:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_STREETVIEW_BIZVIEW;
                        break;
                    case 17924081:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_LOCAL_ALGORITHMIC_IDENTITY;
                        break;
                    case 17924082:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_FREEBASE;
                        break;
                    case 17924083:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_HOTELADS;
                        break;
                    case 17924084:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_AUTHORITY_PAGES;
                        break;
                    case 17924085:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_PLACES_API;
                        break;
                    case 17924086:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_NAMEHEATMAP;
                        break;
                    case 17924087:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_MAPMAKER;
                        break;
                    case 17924088:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_LOCAL_CLUSTERING_OPERATOR_OVERRIDE;
                        break;
                    case 17924089:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_SERVED_ON_MAPMAKER;
                        break;
                    case 17924090:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_GT_LOCAL;
                        break;
                    case 17924091:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_LOGS_RANKING_SIGNALS;
                        break;
                    case 17924092:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_ENTITY_NAVBOOST;
                        break;
                    case 17924093:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_RELATED_PLACES;
                        break;
                    case 17924094:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_KNOWN_FOR_TERMS;
                        break;
                    // 18358033 stands apart, then 18358049 and 18358050 form a pair, and 18358081
                    // stands alone; every other value near them is rejected.
                    case 18358033:
                        dataProvider = DataProvider.PROVIDER_OTHER_PUBLIC_MUNICIPALITY_AQUA_CALIENTE_CAHUILLA_INDIANS;
                        break;
                    case 18358049:
                        dataProvider = DataProvider.PROVIDER_FR_PUBLIC_MUNICIPALITY_PONT_AUDEMER;
                        break;
                    case 18358050:
                        dataProvider = DataProvider.PROVIDER_FR_PUBLIC_MUNICIPALITY_BORDEAUX;
                        break;
                    case 18358081:
                        dataProvider = DataProvider.PROVIDER_BR_PUBLIC_MUNICIPALITY_RIO_DE_JANEIRO;
                        break;
                    // Start of a nine-digit run, from 286732289 to 286732378, which is 286732378 -
                    // 286732289 + 1 = 90 codes, each with its own label.
                    case 286732289:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_GT_FUSION;
                        break;
                    case 286732290:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_ZAGAT_CMS;
                        break;
                    case 286732291:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_PLACE_NAVBOOST;
                        break;
                    case 286732292:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_FOOTPRINT;
                        break;
                    case 286732293:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_PRODUCT_TERMS;
                        break;
                    case 286732294:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_POINTCARDS;
                        break;
                    case 286732295:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_BUSINESS_CHAINS;
                        break;
                    case 286732296:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_LOCAL_SUMMARIZATION;
                        break;
                    case 286732297:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_PRONUNCIATIONS;
                        break;
                    case 286732298:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_DUMPLING;
                        break;
                    case 286732299:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_DISTILLERY;
                        break;
                    case 286732300:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_LOCAL_ATTRIBUTE_SUMMARIZATION;
                        break;
                    case 286732301:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_RELATION_MINER;
                        break;
                    case 286732302:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_MAPSPAM;
                        break;
                    case 286732303:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_ROSE;
                        break;
                    case 286732304:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_LOCAL_PLACE_RATINGS;
                        break;
                    case 286732305:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_WIPEOUT;
                        break;
                    case 286732306:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_KNOWLEDGE_GRAPH;
                        break;
                    // Worked trace: isValid(286732307) on providerCodes reaches this label, 18
                    // places after the start of the run, and counts as a match. The same code on
                    // basicCodes fails the five equality tests and returns false.
                    case 286732307:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_BEEGEES;
                        break;
                    case 286732308:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_REVIEW_SUMMARIZATION;
                        break;
                    case 286732309:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_OFFLINE_NON_CORE_ATTRIBUTE_SUMMARIZATION;
                        break;
                    case 286732310:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_GEO_WORLDMAPS;
                        break;
                    case 286732311:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_GEO_MODERATION;
                        break;
                    case 286732312:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_OYSTER_AUTO_EDITS;
                        break;
                    case 286732313:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_LOCAL_ALCHEMY;
                        break;
                    case 286732314:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_KEROUAC;
                        break;
                    case 286732315:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_MOBRANK;
                        break;
                    case 286732316:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_RAPTURE;
                        break;
                    case 286732317:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_CULTURAL_INSTITUTE;
                        break;
                    case 286732318:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_GEOCODES_FROM_LOCAL_FEEDS;
                        break;
                    case 286732319:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_ATTRIBUTES_FROM_CRAWLED_CHAINS;
                        break;
                    case 286732320:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_TACTILE_MAPS;
                        break;
                    case 286732321:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_MAPS_FOR_MOBILE;
                        break;
                    case 286732322:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_GEO_REALTIME;
                        break;
                    case 286732323:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_PROMINENT_PLACES;
                        break;
                    case 286732324:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_PLACE_ACTIONS;
                        break;
                    case 286732325:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_GT_AUTO_EDITS;
                        break;
                    case 286732326:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_WAZE;
                        break;
                    // Codes this large are still ordinary int values, so they pass straight
                    // through isValid's int parameter; nothing is widened or truncated on the way
                    // to this comparison.
                    case 286732327:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_ONTHEGO;
                        break;
                    case 286732328:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_GT_IMPORT;
                        break;
                    case 286732329:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_STRUCTURED_DATA;
                        break;
                    case 286732330:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_HELICOPTER;
                        break;
                    case 286732331:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_ROLLBACK;
                        break;
                    case 286732332:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_RIGHTS_REPAIR;
                        break;
                    case 286732333:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_PERFUME;
                        break;
                    case 286732334:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_MAPS_TRANSLATION;
                        break;
                    case 286732335:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_CALL_ME_MAYBE;
                        break;
                    case 286732336:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_LOCAL_UNIVERSAL;
                        break;
                    case 286732337:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_CROUPIER;
                        break;
                    case 286732338:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_SKYSMART;
                        break;
                    case 286732339:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_RIDDLER;
                        break;
                    case 286732340:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_ROADCLOSURES;
                        break;
                    case 286732341:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_SPORE;
                        break;
                    case 286732342:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_LOCALIZATION;
                        break;
                    case 286732343:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_CATTERMS;
                        break;
                    case 286732344:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_GT_FIELD_OPS;
                        break;
                    case 286732345:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_MATCHMAKER;
                        break;
                    case 286732346:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_ARBITRATION;
                        break;
                    // This run contains no gaps up to 286732378, so for any v in
                    // 286732289..286732378 exactly one label matches.
                    case 286732347:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_BIZBUILDER_OPS;
                        break;
                    case 286732348:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_LOCAL_INVENTORY_ADS;
                        break;
                    case 286732349:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_GT_DRAFTY;
                        break;
                    case 286732350:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_HOTELADS_OPS;
                        break;
                    case 286732351:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_MARKERS;
                        break;
                    case 286732352:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_STATE_MACHINE;
                        break;
                    case 286732353:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_ATTRIBUTES_INFERENCE;
                        break;
                    case 286732354:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_BIKESHARE;
                        break;
                    case 286732355:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_GHOSTWRITER;
                        break;
                    case 286732356:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_EDIT_PLATFORM;
                        break;
                    case 286732357:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_BLUE_GINGER;
                        break;
                    case 286732358:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_GEO_TIGER;
                        break;
                    case 286732359:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_HYADES;
                        break;
                    case 286732360:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_WEBQUARRY;
                        break;
                    case 286732361:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_GEO_MADDEN;
                        break;
                    case 286732362:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_ANDROID_PAY;
                        break;
                    case 286732363:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_OPENING_HOURS_TEAM;
                        break;
                    case 286732364:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_LOCAL_DISCOVERY;
                        break;
                    case 286732365:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_LOCAL_HEALTH;
                        break;
                    case 286732366:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_UGC_MAPS;
                        break;
                    // As everywhere in this switch, a label matches only its own exact value;
                    // 286732367 matches here, but 286732367 + 100000 matches nothing and returns
                    // false.
                    case 286732367:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_FIBER;
                        break;
                    case 286732368:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_REVGEO;
                        break;
                    case 286732369:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_HOTELADS_PARTNER_FRONT_END;
                        break;
                    case 286732370:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_GEO_UGC_TASKS;
                        break;
                    case 286732371:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_GEOCODING;
                        break;
                    case 286732372:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_SPYGLASS;
                        break;
                    case 286732373:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_PLUS_CODES_AS_ADDRESSES;
                        break;
                    case 286732374:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_GEO_CHANGES;
                        break;
                    case 286732375:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_HUME;
                        break;
                    case 286732376:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_MEGAMIND;
                        break;
                    case 286732377:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_GT_ROADSYNTH;
                        break;
                    // Last code of the 90-code run. 286732379 to 286732383 have no label and
                    // return false before the next run begins.
                    case 286732378:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_FIREBOLT;
                        break;
                    // A run of six, from 286732384 to 286732389. The next value, 286732390, has no
                    // label and returns false.
                    case 286732384:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_LOCAL_PLACE_OFFERINGS;
                        break;
                    case 286732385:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_UGC_SERVICES;
                        break;
                    case 286732386:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_GEOALIGN;
                        break;
                    case 286732387:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_GT_COMPOUNDS;
                        break;
                    case 286732388:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_FOOD_ORDERING;
                        break;
                    case 286732389:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_HOTEL_KNOWLEDGE_OPS;
                        break;
                    // After the single gap at 286732390, a run of 52 codes begins here and
                    // continues through 286732442.
                    case 286732391:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_URAW;
                        break;
                    case 286732392:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_FLYEYE;
                        break;
                    case 286732393:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_YOUKE;
                        break;
                    case 286732394:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_GT_ZEPHYR;
                        break;
                    case 286732395:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_USER_SAFETY;
                        break;
                    case 286732396:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_ADDRESS_MAKER;
                        break;
                    case 286732397:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_UGC_PHOTOS;
                        break;
                    case 286732398:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_GT_WINDCHIME;
                        break;
                    case 286732399:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_SNAG_FIXER;
                        break;
                    case 286732400:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_GEO_DEALS;
                        break;
                    case 286732401:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_LOCAL_PLACE_TOPICS;
                        break;
                    case 286732402:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_PROPERTY_INSIGHTS;
                        break;
                    // A match here, like every match in this switch, is independent of kind 0's
                    // list: standardCodes rejects 286732403 because it is far above that list's
                    // largest value, 20769.
                    case 286732403:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_GEO_CONSUMER_MERCHANT_EXPERIMENTS;
                        break;
                    case 286732404:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_GEO_PORTKEY;
                        break;
                    case 286732405:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_ROAD_MAPPER;
                        break;
                    case 286732406:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_LOCATION_PLATFORM;
                        break;
                    case 286732407:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_POSTTRIP;
                        break;
                    case 286732408:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_TRAVEL_DESTINATION;
                        break;
                    case 286732409:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_GEO_DATA_UPLOAD;
                        break;
                    case 286732410:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_BIZBUILDER_CLEANUP;
                        break;
                    case 286732411:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_USER;
                        break;
                    case 286732412:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_STATION;
                        break;
                    case 286732413:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_GEO_FOOD;
                        break;
                    case 286732414:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_GEO_AR;
                        break;
                    case 286732415:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_GEO_TEMPORAL;
                        break;
                    case 286732416:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_SERVICES_MARKETPLACE;
                        break;
                    case 286732417:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_IMT_CLEANUP;
                        break;
                    case 286732418:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_GEO_FOOD_MENU;
                        break;
                    case 286732419:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_CARENAV;
                        break;
                    case 286732420:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_DRIVING_FEEDS;
                        break;
                    case 286732421:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_DRIVING_UGC;
                        break;
                    case 286732422:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_POLAR;
                        break;
                    // Mid-run example: 286732423 - 286732391 = 32, so this is the 33rd code of the
                    // 52-code run, and each of its neighbours also has a label.
                    case 286732423:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_TRIWILD;
                        break;
                    case 286732424:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_CROWD_COMPUTE_OPS;
                        break;
                    case 286732425:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_SA_FROM_WEB;
                        break;
                    case 286732426:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_POI_ALIGNMENT;
                        break;
                    case 286732427:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_SA_FROM_HULK;
                        break;
                    case 286732428:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_SERVICES_INTERACTIONS;
                        break;
                    case 286732429:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_ROADS_UGC_EDITOR;
                        break;
                    case 286732430:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_SA_FROM_NG_INFERENCE;
                        break;
                    case 286732431:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_GEO_DRIVING_VIZ;
                        break;
                    case 286732432:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_GEO_TASKING;
                        break;
                    case 286732433:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_CROWDTASK_DATACOMPUTE;
                        break;
                    case 286732434:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_CROWDTASK_TASKADS;
                        break;
                    case 286732435:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_CROWDTASK_TASKMATE;
                        break;
                    case 286732436:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_CROWDTASK_FURBALL;
                        break;
                    case 286732437:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_CROWDTASK_ADAP;
                        break;
                    case 286732438:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_GPAY;
                        break;
                    case 286732439:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_GEO_UGC_TRUSTED_USERS;
                        break;
                    case 286732440:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_THIRD_PARTY_DATA_PRODUCTION;
                        break;
                    // The run ends one label below. Above it, 286732443 up to 286785392 are all
                    // rejected.
                    case 286732441:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_GEOTRACKER;
                        break;
                    case 286732442:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_LOCAL_LANDMARK_INFERENCE;
                        break;
                    // A run of three, from 286785393 to 286785395, followed by a single label at
                    // 286785441.
                    case 286785393:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_MAPMAKER_MOBILE;
                        break;
                    case 286785394:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_MAPMAKER_PANCAKE;
                        break;
                    case 286785395:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_MAPMAKER_V2;
                        break;
                    case 286785441:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_GT_LOCAL_WITH_RIGHTS;
                        break;
                    // The final nine-digit run covers 15 codes, from 286785521 to 286785535.
                    case 286785521:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_SYNTHETIC_AREAS;
                        break;
                    case 286785522:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_AUTHORITY_PAGE_PHOTOS;
                        break;
                    case 286785523:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_CROSS_STREETS;
                        break;
                    case 286785524:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_CORRIDORS;
                        break;
                    case 286785525:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_BICYCLE_RENTAL;
                        break;
                    case 286785526:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_CONCRETE_URLS;
                        break;
                    case 286785527:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_LEANBACK;
                        break;
                    case 286785528:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_LOCKED_LISTINGS;
                        break;
                    case 286785529:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_MONITORING;
                        break;
                    case 286785530:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_SPROUT;
                        break;
                    case 286785531:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_LOCAL_SEARCH_QUALITY;
                        break;
                    case 286785532:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_GOBY;
                        break;
                    case 286785533:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_PROBLEM_REPORT;
                        break;
                    case 286785534:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_CANDID;
                        break;
                    // The largest label in the switch. Any code above 286785535, up to
                    // Integer.MAX_VALUE, reaches the inner default and returns false.
                    case 286785535:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_BIZBUILDER;
                        break;
                    // The labels return here to five-digit values placed after the nine-digit
                    // ones. Source order has no effect on matching, so 71585 is found just as
                    // readily as 4416.
                    case 71585:
                        dataProvider = DataProvider.PROVIDER_NO_NORSK_EIENDOMSINFORMASJON;
                        break;
                    case 71586:
                        dataProvider = DataProvider.PROVIDER_NO_POSTEN_NORGE_AS;
                        break;
                    case 71601:
                        dataProvider = DataProvider.PROVIDER_CH_SWISS_POST;
                        break;
                    case 71602:
                        dataProvider = DataProvider.PROVIDER_CH_SWISSTOPO;
                        break;
                    case 71603:
                        dataProvider = DataProvider.PROVIDER_CH_SWISS_NATIONAL_PARK;
                        break;
                    case 71649:
                        dataProvider = DataProvider.PROVIDER_BUNDESAMT_KARTOGRAPHIE_UND_GEODASIE;
                        break;
                    case 71650:
                        dataProvider = DataProvider.PROVIDER_BUNDESNETZAGENTUR;
                        break;
                    // A run of 14, from 71697 to 71710. 71696 and 71711 are rejected.
                    case 71697:
                        dataProvider = DataProvider.PROVIDER_US_PUBLIC_MUNICIPALITY;
                        break;
                    case 71698:
                        dataProvider = DataProvider.PROVIDER_NZ_PUBLIC_MUNICIPALITY;
                        break;
                    case 71699:
                        dataProvider = DataProvider.PROVIDER_PL_PUBLIC_MUNICIPALITY;
                        break;
                    case 71700:
                        dataProvider = DataProvider.PROVIDER_DE_PUBLIC_MUNICIPALITY;
                        break;
                    case 71701:
                        dataProvider = DataProvider.PROVIDER_PT_PUBLIC_MUNICIPALITY;
                        break;
                    case 71702:
                        dataProvider = DataProvider.PROVIDER_AT_PUBLIC_MUNICIPALITY;
                        break;
                    case 71703:
                        dataProvider = DataProvider.PROVIDER_ES_PUBLIC_MUNICIPALITY;
                        break;
                    case 71704:
                        dataProvider = DataProvider.PROVIDER_AU_PUBLIC_MUNICIPALITY;
                        break;
                    case 71705:
                        dataProvider = DataProvider.PROVIDER_IS_PUBLIC_MUNICIPALITY;
                        break;
                    case 71706:
                        dataProvider = DataProvider.PROVIDER_NL_PUBLIC_MUNICIPALITY;
                        break;
                    case 71707:
                        dataProvider = DataProvider.PROVIDER_BE_PUBLIC_MUNICIPALITY;
                        break;
                    case 71708:
                        dataProvider = DataProvider.PROVIDER_CA_PUBLIC_MUNICIPALITY;
                        break;
                    case 71709:
                        dataProvider = DataProvider.PROVIDER_SE_PUBLIC_MUNICIPALITY;
                        break;
                    case 71710:
                        dataProvider = DataProvider.PROVIDER_UA_PUBLIC_MUNICIPALITY;
                        break;
                    // Pairs at 71889..71890 and 71969..71970, then runs of three and four below.
                    // Each value between these groups returns false.
                    case 71889:
                        dataProvider = DataProvider.PROVIDER_FR_INSTITUT_GEOGRAPHIQUE_NATIONAL;
                        break;
                    case 71890:
                        dataProvider = DataProvider.PROVIDER_FR_CADASTRE;
                        break;
                    case 71969:
                        dataProvider = DataProvider.PROVIDER_NL_KADASTER;
                        break;
                    case 71970:
                        dataProvider = DataProvider.PROVIDER_NL_BOARD_OF_TOURISM_AND_CONVENTIONS;
                        break;
                    case 72225:
                        dataProvider = DataProvider.PROVIDER_BE_NATIONAAL_GEOGRAFISCH_INSTITUUT;
                        break;
                    case 72226:
                        dataProvider = DataProvider.PROVIDER_BE_BRUSSELS_MOBILITY;
                        break;
                    case 72401:
                        dataProvider = DataProvider.PROVIDER_FI_NATIONAL_ROAD_ADMINISTRATION;
                        break;
                    case 72402:
                        dataProvider = DataProvider.PROVIDER_FI_NATIONAL_LAND_SURVEY;
                        break;
                    case 72403:
                        dataProvider = DataProvider.PROVIDER_FI_STATISTICS_FINLAND;
                        break;
                    // A run of four, from 72417 to 72420. These labels fall numerically between
                    // 72403 just above and 72481 in the earlier five-digit group, so labels from
                    // different parts of the switch interleave in value.
                    case 72417:
                        dataProvider = DataProvider.PROVIDER_GB_ORDNANCE_SURVEY;
                        break;
                    case 72418:
                        dataProvider = DataProvider.PROVIDER_NATURAL_ENGLAND;
                        break;
                    case 72419:
                        dataProvider = DataProvider.PROVIDER_WELSH_GOVERNMENT;
                        break;
                    case 72420:
                        dataProvider = DataProvider.PROVIDER_GB_OFFICE_FOR_NATIONAL_STATISTICS;
                        break;
                    // The lowest non-zero label. A run of 11, from 4369 to 4379, begins here, and
                    // every code from 1 to 4368 returns false for kind 2.
                    case 4369:
                        dataProvider = DataProvider.PROVIDER_UNKNOWN;
                        break;
                    case 4370:
                        dataProvider = DataProvider.PROVIDER_NAVTEQ;
                        break;
                    case 4371:
                        dataProvider = DataProvider.PROVIDER_TELE_ATLAS;
                        break;
                    case 4372:
                        dataProvider = DataProvider.PROVIDER_TELCONTAR;
                        break;
                    case 4373:
                        dataProvider = DataProvider.PROVIDER_EUROPA;
                        break;
                    case 4374:
                        dataProvider = DataProvider.PROVIDER_ROYAL_MAIL;
                        break;
                    case 4375:
                        dataProvider = DataProvider.PROVIDER_GOOGLE;
                        break;
                    case 4376:
                        dataProvider = DataProvider.PROVIDER_AUTOMOTIVE_NAVIGATION_DATA;
                        break;
                    case 4377:
                        dataProvider = DataProvider.PROVIDER_MAPDATA_SCIENCES;
                        break;
                    case 4378:
                        dataProvider = DataProvider.PROVIDER_MAPONICS;
                        break;
                    case 4379:
                        dataProvider = DataProvider.PROVIDER_SKI_RESORTS;
                        break;
                    // 4380 to 4383 have no label and return false. A run of ten, from 4384 to
                    // 4393, begins here.
                    case 4384:
                        dataProvider = DataProvider.PROVIDER_ZENRIN;
                        break;
                    case 4385:
                        dataProvider = DataProvider.PROVIDER_SANBORN;
                        break;
                    case 4386:
                        dataProvider = DataProvider.PROVIDER_URBAN_MAPPING;
                        break;
                    case 4387:
                        dataProvider = DataProvider.PROVIDER_US_GOVERNMENT;
                        break;
                    case 4388:
                        dataProvider = DataProvider.PROVIDER_DMTI_SPATIAL;
                        break;
                    case 4389:
                        dataProvider = DataProvider.PROVIDER_INTERNATIONAL_HYDROGRAPHIC_ORGANIZATION;
                        break;
                    case 4390:
                        dataProvider = DataProvider.PROVIDER_MAPLINK;
                        break;
                    case 4391:
                        dataProvider = DataProvider.PROVIDER_KINGWAY;
                        break;
                    case 4392:
                        dataProvider = DataProvider.PROVIDER_GEOCENTRE;
                        break;
                    case 4393:
                        dataProvider = DataProvider.PROVIDER_CN_NATIONAL_FOUNDAMENTAL_GIS;
                        break;
                    // 4394 to 4399 are rejected. A run of twelve, from 4400 to 4411, begins here
                    // and ends four below the 4416 run placed near the top of this switch.
                    case 4400:
                        dataProvider = DataProvider.PROVIDER_CN_MAPABC;
                        break;
                    case 4401:
                        dataProvider = DataProvider.PROVIDER_SMITHSONIAN_INSTITUTE;
                        break;
                    case 4402:
                        dataProvider = DataProvider.PROVIDER_TRACKS_FOR_AFRICA;
                        break;
                    case 4403:
                        dataProvider = DataProvider.PROVIDER_PPWK;
                        break;
                    case 4404:
                        dataProvider = DataProvider.PROVIDER_LEADDOG;
                        break;
                    case 4405:
                        dataProvider = DataProvider.PROVIDER_CENTRE_DONNEES_ASTRONOMIQUES_STRASBOURG;
                        break;
                    case 4406:
                        dataProvider = DataProvider.PROVIDER_GISRAEL;
                        break;
                    case 4407:
                        dataProvider = DataProvider.PROVIDER_BASARSOFT;
                        break;
                    case 4408:
                        dataProvider = DataProvider.PROVIDER_MAPINFO;
                        break;
                    case 4409:
                        dataProvider = DataProvider.PROVIDER_MAPIT;
                        break;
                    case 4410:
                        dataProvider = DataProvider.PROVIDER_GEOBASE;
                        break;
                    case 4411:
                        dataProvider = DataProvider.PROVIDER_ORION;
                        break;
                    // Start of the run from 4613 to 4701, which is 89 codes. Together with the
                    // 196-code run above, it covers 4416..4701 except 4612.
                    case 4613:
                        dataProvider = DataProvider.PROVIDER_MURCIA_REGION_GOVERNMENT;
                        break;
                    case 4614:
                        dataProvider = DataProvider.PROVIDER_CORREIOS;
                        break;
                    case 4615:
                        dataProvider = DataProvider.PROVIDER_WEST_WORLD_MEDIA;
                        break;
                    case 4616:
                        dataProvider = DataProvider.PROVIDER_INTERNATIONAL_MAPPING_ASSOCIATION;
                        break;
                    case 4617:
                        dataProvider = DataProvider.PROVIDER_MEDICARE;
                        break;
                    case 4618:
                        dataProvider = DataProvider.PROVIDER_POLARIS;
                        break;
                    case 4619:
                        dataProvider = DataProvider.PROVIDER_TW_GOVERNMENT;
                        break;
                    case 4620:
                        dataProvider = DataProvider.PROVIDER_NORDECA;
                        break;
                    case 4621:
                        dataProvider = DataProvider.PROVIDER_AFRIMAPPING;
                        break;
                    case 4622:
                        dataProvider = DataProvider.PROVIDER_OVERDRIVE;
                        break;
                    case 4623:
                        dataProvider = DataProvider.PROVIDER_PROVIDER_NETWORK_DIRECTORIES;
                        break;
                    case 4624:
                        dataProvider = DataProvider.PROVIDER_BR_MINISTERIO_DA_SAUDE;
                        break;
                    case 4625:
                        dataProvider = DataProvider.PROVIDER_DIGITAL_EGYPT;
                        break;
                    case 4626:
                        dataProvider = DataProvider.PROVIDER_INRIX;
                        break;
                    // Worked example: isValid(4627) on a kind 5 filter counts as a match here,
                    // because kind 5 also takes the outer default branch.
                    case 4627:
                        dataProvider = DataProvider.PROVIDER_ARPINDO;
                        break;
                    case 4628:
                        dataProvider = DataProvider.PROVIDER_IT_GOVERNMENT;
                        break;
                    case 4629:
                        dataProvider = DataProvider.PROVIDER_EAST_END_GROUP;
                        break;
                    case 4630:
                        dataProvider = DataProvider.PROVIDER_INGEOLAN;
                        break;
                    case 4631:
                        dataProvider = DataProvider.PROVIDER_SEMACONNECT;
                        break;
                    case 4632:
                        dataProvider = DataProvider.PROVIDER_BLINK;
                        break;
                    case 4633:
                        dataProvider = DataProvider.PROVIDER_EVGO;
                        break;
                    case 4634:
                        dataProvider = DataProvider.PROVIDER_CHARGEPOINT;
                        break;
                    case 4635:
                        dataProvider = DataProvider.PROVIDER_TPL_TRAKKER;
                        break;
                    case 4636:
                        dataProvider = DataProvider.PROVIDER_OI;
                        break;
                    case 4637:
                        dataProvider = DataProvider.PROVIDER_MAPARADAR;
                        break;
                    case 4638:
                        dataProvider = DataProvider.PROVIDER_SINGAPORE_POST;
                        break;
                    case 4639:
                        dataProvider = DataProvider.PROVIDER_CHARGEMASTER;
                        break;
                    case 4640:
                        dataProvider = DataProvider.PROVIDER_TESLA;
                        break;
                    case 4641:
                        dataProvider = DataProvider.PROVIDER_VISICOM;
                        break;
                    case 4642:
                        dataProvider = DataProvider.PROVIDER_GEOLYSIS;
                        break;
                    case 4643:
                        dataProvider = DataProvider.PROVIDER_ZEPHEIRA;
                        break;
                    // For kind 0 this whole run is rejected as well: 4644 is not one of the 37
                    // listed values, and nothing in kind 0's list lies between 2706 and 20752.
                    case 4644:
                        dataProvider = DataProvider.PROVIDER_HUBJECT;
                        break;
                    case 4645:
                        dataProvider = DataProvider.PROVIDER_PODPOINT;
                        break;
                    case 4646:
                        dataProvider = DataProvider.PROVIDER_CHARGEFOX;
                        break;
                    case 4647:
                        dataProvider = DataProvider.PROVIDER_KR_GOVERNMENT;
                        break;
                    case 4648:
                        dataProvider = DataProvider.PROVIDER_CRITCHLOW;
                        break;
                    case 4649:
                        dataProvider = DataProvider.PROVIDER_EIFRIG;
                        break;
                    case 4650:
                        dataProvider = DataProvider.PROVIDER_GIREVE;
                        break;
                    case 4651:
                        dataProvider = DataProvider.PROVIDER_CN_NAVINFO;
                        break;
                    case 4652:
                        dataProvider = DataProvider.PROVIDER_JAPAN_CHARGE_NETWORK;
                        break;
                    case 4653:
                        dataProvider = DataProvider.PROVIDER_NOBIL;
                        break;
                    case 4654:
                        dataProvider = DataProvider.PROVIDER_INDIA_BANKS;
                        break;
                    case 4655:
                        dataProvider = DataProvider.PROVIDER_INDONESIA_ELECTION_KPU;
                        break;
                    case 4656:
                        dataProvider = DataProvider.PROVIDER_CAREERS360;
                        break;
                    case 4657:
                        dataProvider = DataProvider.PROVIDER_SOURCE_LONDON;
                        break;
                    case 4658:
                        dataProvider = DataProvider.PROVIDER_EVBOX;
                        break;
                    case 4659:
                        dataProvider = DataProvider.PROVIDER_JP_GOVERNMENT;
                        break;
                    case 4660:
                        dataProvider = DataProvider.PROVIDER_YUMYUM;
                        break;
                    // No label outside this run lies between 4613 and 4701, so each value in this
                    // run is matched only by its own label here.
                    case 4661:
                        dataProvider = DataProvider.PROVIDER_HWW_AUSTRALIA;
                        break;
                    case 4662:
                        dataProvider = DataProvider.PROVIDER_CINERGY;
                        break;
                    case 4663:
                        dataProvider = DataProvider.PROVIDER_MTIME;
                        break;
                    case 4664:
                        dataProvider = DataProvider.PROVIDER_KULTUNAUT;
                        break;
                    case 4665:
                        dataProvider = DataProvider.PROVIDER_BLITZ;
                        break;
                    case 4666:
                        dataProvider = DataProvider.PROVIDER_PIA;
                        break;
                    case 4667:
                        dataProvider = DataProvider.PROVIDER_INTERPARK;
                        break;
                    case 4668:
                        dataProvider = DataProvider.PROVIDER_CINEMA_ONLINE;
                        break;
                    case 4669:
                        dataProvider = DataProvider.PROVIDER_BELBIOS;
                        break;
                    case 4670:
                        dataProvider = DataProvider.PROVIDER_MOVIESEER;
                        break;
                    case 4671:
                        dataProvider = DataProvider.PROVIDER_SODAMEDYA;
                        break;
                    case 4672:
                        dataProvider = DataProvider.PROVIDER_ATMOVIES;
                        break;
                    case 4673:
                        dataProvider = DataProvider.PROVIDER_HOTELBEDS;
                        break;
                    case 4674:
                        dataProvider = DataProvider.PROVIDER_VERICRED;
                        break;
                    case 4675:
                        dataProvider = DataProvider.PROVIDER_CIRRANTIC;
                        break;
                    case 4676:
                        dataProvider = DataProvider.PROVIDER_GOGO_LABS;
                        break;
                    case 4677:
                        dataProvider = DataProvider.PROVIDER_ELECTRIFY_AMERICA;
                        break;
                    // As elsewhere, a label added for a value already present, such as 4678, would
                    // be refused at compile time, so each code in this run can be accepted through
                    // one place only.
                    case 4678:
                        dataProvider = DataProvider.PROVIDER_CMS_MPPUF;
                        break;
                    case 4679:
                        dataProvider = DataProvider.PROVIDER_DIGIROAD;
                        break;
                    case 4680:
                        dataProvider = DataProvider.PROVIDER_KONTEX_GEOMATICS;
                        break;
                    case 4681:
                        dataProvider = DataProvider.PROVIDER_NZ_GOVERNMENT;
                        break;
                    case 4682:
                        dataProvider = DataProvider.PROVIDER_FASTNED;
                        break;
                    case 4683:
                        dataProvider = DataProvider.PROVIDER_DESTINY_CS;
                        break;
                    case 4684:
                        dataProvider = DataProvider.PROVIDER_IONITY;
                        break;
                    case 4685:
                        dataProvider = DataProvider.PROVIDER_EV_CONNECT;
                        break;
                    case 4686:
                        dataProvider = DataProvider.PROVIDER_PANPAGES;
                        break;
                    case 4687:
                        dataProvider = DataProvider.PROVIDER_ETECNIC;
                        break;
                    case 4688:
                        dataProvider = DataProvider.PROVIDER_VOLTA;
                        break;
                    case 4689:
                        dataProvider = DataProvider.PROVIDER_NISSAN_MEXICO;
                        break;
                    case 4690:
                        dataProvider = DataProvider.PROVIDER_BMW_GROUP_LATIN_AMERICA;
                        break;
                    case 4691:
                        dataProvider = DataProvider.PROVIDER_FEDERAL_ELECTRICITY_COMMISSION_MEXICO;
                        break;
                    case 4692:
                        dataProvider = DataProvider.PROVIDER_VOLVO_CARS_BRASIL;
                        break;
                    case 4693:
                        dataProvider = DataProvider.PROVIDER_CHARGE_AND_PARKING;
                        break;
                    case 4694:
                        dataProvider = DataProvider.PROVIDER_DEDUCE_TECHNOLOGIES;
                        break;
                    case 4695:
                        dataProvider = DataProvider.PROVIDER_SK_TELECOM;
                        break;
                    case 4696:
                        dataProvider = DataProvider.PROVIDER_ECO_MOVEMENT;
                        break;
                    // A match depends only on the label; the constant assigned here plays no part
                    // in the result beyond being compared with null.
                    case 4697:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_GMS;
                        break;
                    case 4698:
                        dataProvider = DataProvider.PROVIDER_EASYWAY;
                        break;
                    case 4699:
                        dataProvider = DataProvider.PROVIDER_PHYSICIAN_COMPARE;
                        break;
                    case 4700:
                        dataProvider = DataProvider.PROVIDER_HOSPITAL_COMPARE;
                        break;
                    // The last code of the 4613 run. Every code from 4702 to 69936 returns false
                    // for kind 2, because no label anywhere in the switch falls in that interval.
                    case 4701:
                        dataProvider = DataProvider.PROVIDER_ENDOLLA_BARCELONA;
                        break;
                    // A run of five, from 69937 to 69941. The next label is 70001, so 69942 to
                    // 70000 are rejected.
                    case 69937:
                        dataProvider = DataProvider.PROVIDER_TELE_ATLAS_MULTINET;
                        break;
                    case 69938:
                        dataProvider = DataProvider.PROVIDER_TELE_ATLAS_CODEPOINT;
                        break;
                    case 69939:
                        dataProvider = DataProvider.PROVIDER_TELE_ATLAS_GEOPOST;
                        break;
                    case 69940:
                        dataProvider = DataProvider.PROVIDER_TELE_ATLAS_DATAGEO;
                        break;
                    case 69941:
                        dataProvider = DataProvider.PROVIDER_TELE_ATLAS_ADDRESS_POINTS;
                        break;
                    // A run of 14, from 70001 to 70014.
                    case 70001:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_HAND_EDIT;
                        break;
                    case 70002:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_BORDERS;
                        break;
                    case 70003:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_SUBRANGE;
                        break;
                    case 70004:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_LOCALSEARCH;
                        break;
                    case 70005:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_TRANSIT;
                        break;
                    case 70006:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_GEOWIKI;
                        break;
                    case 70007:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_CHINA_LOCAL_TEAM;
                        break;
                    case 70008:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_SYNTHESIZED;
                        break;
                    case 70009:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_INTERNAL_TEST;
                        break;
                    case 70010:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_DISPUTED_AREAS;
                        break;
                    case 70011:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_3DWAREHOUSE;
                        break;
                    case 70012:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_GROUNDS_BUILDER;
                        break;
                    case 70013:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_SESAME;
                        break;
                    case 70014:
                        dataProvider = DataProvider.PROVIDER_GOOGLE_GT;
                        break;
                    // A run of eleven, from 70193 to 70203. 70015 to 70192 and 70204 to 71104 are
                    // rejected.
                    case 70193:
                        dataProvider = DataProvider.PROVIDER_US_CENSUS;
                        break;
                    case 70194:
                        dataProvider = DataProvider.PROVIDER_US_POSTAL_SERVICE;
                        break;
                    case 70195:
                        dataProvider = DataProvider.PROVIDER_US_GEOLOGICAL_SURVEY;
                        break;
                    case 70196:
                        dataProvider = DataProvider.PROVIDER_US_NATIONAL_GEOSPATIAL_INTELLIGENCE_AGENCY;
                        break;
                    case 70197:
                        dataProvider = DataProvider.PROVIDER_US_SSIBL;
                        break;
                    case 70198:
                        dataProvider = DataProvider.PROVIDER_US_BUREAU_OF_TRANSPORTATION_STATISTICS;
                        break;
                    case 70199:
                        dataProvider = DataProvider.PROVIDER_US_NATIONAL_OCEANIC_AND_ATMOSPHERIC_ADMINISTRATION;
                        break;
                    case 70200:
                        dataProvider = DataProvider.PROVIDER_US_POLAR_GEOSPATIAL_CENTER;
                        break;
                    case 70201:
                        dataProvider = DataProvider.PROVIDER_US_DEPARTMENT_OF_AGRICULTURE;
                        break;
                    case 70202:
                        dataProvider = DataProvider.PROVIDER_US_NPI_REGISTRY;
                        break;
                    case 70203:
                        dataProvider = DataProvider.PROVIDER_US_BUREAU_OF_INDIAN_AFFAIRS;
                        break;
                    // 71185 and 71186 form a pair that lies numerically between 71105 and 71377
                    // from the earlier five-digit group.
                    case 71185:
                        dataProvider = DataProvider.PROVIDER_MX_NATIONAL_INSTITUTE_STATISTICS_GEOGRAPHY;
                        break;
                    case 71186:
                        dataProvider = DataProvider.PROVIDER_MX_SERVICIO_POSTAL_MEXICANO;
                        break;
                    // A run of three, from 71569 to 71571. These are the last labels in source
                    // order, but matching does not depend on that position.
                    case 71569:
                        dataProvider = DataProvider.PROVIDER_AT_BUNDESAMT_FUR_EICH_UND_VERMESSUNGSWESEN;
                        break;
                    case 71570:
                        dataProvider = DataProvider.PROVIDER_AT_NATIONAL_TOURIST_OFFICE;
                        break;
                    case 71571:
                        dataProvider = DataProvider.PROVIDER_AT_AUSTRIA_POST;
                        break;
                    // Reached by every code without a label: 1 to 4368, the gaps such as 4612, all
                    // negative codes, and everything above 286785535.
                    default:
                        // Null marks "no match"; the definite-assignment rules require this
                        // assignment, because the local is read on the return line.
                        dataProvider = null;
                        // The break ends the default branch like every other branch, which keeps
                        // the three-line pattern uniform and lets a label be added after it
                        // without any fall-through.
                        break;
                }
                // Turns the lookup into the boolean result: true when a label assigned a non-null
                // constant, false when the default assigned null. For example, 4416 gives true and
                // 4412 gives false.
                return dataProvider != null;
        }
    }
}
