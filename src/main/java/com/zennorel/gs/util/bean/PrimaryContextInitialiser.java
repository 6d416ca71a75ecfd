/*
 * Runs a one-off initialisation pass over the Initializable beans passed to the constructor.
 * afterPropertiesSet logs how many beans there are, then calls initialize on each one in list
 * order, logging that bean's toString just before.
 */
package com.zennorel.gs.util.bean;

import com.zennorel.common.util.Initializable;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PrimaryContextInitialiser
{
    private static final Logger LOGGER = LoggerFactory.getLogger(PrimaryContextInitialiser.class);

    /**
     * The constructor stores this reference without copying it, and getInitializableBeans returns
     * the same list.
     */
    private List<Initializable> initialisableBeans;

    public PrimaryContextInitialiser(List<Initializable> initialisableBeans)
    {
        this.initialisableBeans = initialisableBeans;

    }

    public List<Initializable> getInitializableBeans()
    {
        return initialisableBeans;
    }

    public void afterPropertiesSet() throws Exception
    {
        LOGGER.info("Initialising beans, size={}", initialisableBeans.size());
        // With three beans this logs size=3 and then three per-bean lines. If one initialize
        // throws, the exception leaves forEach and the beans after it are skipped.
        initialisableBeans.forEach(PrimaryContextInitialiser::init);

    }

    private static void init(Initializable initialisable)
    {
        LOGGER.info("Initialising bean {}", initialisable.toString());
        initialisable.initialize();
    }
}
