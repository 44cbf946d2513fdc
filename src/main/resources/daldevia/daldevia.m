function rv = daldevia(folder, imageName, count, distributionName, parameters, lower, upper)
%DALDEVIA Random values from a truncated distribution, and their histogram.
%   RV = DALDEVIA(FOLDER, IMAGENAME, COUNT, DISTRIBUTIONNAME, PARAMETERS, LOWER, UPPER) returns
%   COUNT values, as a column, from the distribution that RANDOM and CDF name DISTRIBUTIONNAME,
%   with the parameter vector PARAMETERS, truncated to [LOWER, UPPER], and saves their histogram
%   as IMAGENAME in FOLDER. Inputs given as text, as on the command line, are read as numbers.
count = asNumber(count);
parameters = num2cell(asNumber(parameters));
lower = asNumber(lower);
upper = asNumber(upper);
mass = cdf(distributionName, upper, parameters{:}) - cdf(distributionName, lower, parameters{:});
if ~(mass > 0)
    error('daldevia:bounds', 'No probability lies between the bounds %g and %g', lower, upper);
end
% Draws outside the bounds are rejected; each batch is sized to fill what is still missing.
rv = zeros(0, 1);
while numel(rv) < count
    draws = random(distributionName, parameters{:}, min(ceil((count - numel(rv)) / mass), 1e6), 1);
    rv = [rv; draws(draws >= lower & draws <= upper)];
end
rv = rv(1:count);
figureHandle = figure('Visible', 'off');
hist(rv);
saveas(figureHandle, fullfile(folder, imageName));
close(figureHandle);
end

function value = asNumber(value)
if ischar(value)
    value = sscanf(value, '%f')';
end
end
